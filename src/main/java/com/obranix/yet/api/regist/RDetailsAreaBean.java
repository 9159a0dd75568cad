/*
 * Adds a plain list of names to the shared status and message envelope. The list is null until set
 * and is returned by reference.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Plot names of a province/city/district.
 */
public class RDetailsAreaBean extends BaseResultBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
