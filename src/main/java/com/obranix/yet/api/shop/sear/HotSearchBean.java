/*
 * Holds the hot search keywords as a plain list of strings in data, next to the base result fields
 * inherited from BaseResultBean.
 */
package com.obranix.yet.api.shop.sear;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response carrying the hot search keywords.
 */
public class HotSearchBean extends BaseResultBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
