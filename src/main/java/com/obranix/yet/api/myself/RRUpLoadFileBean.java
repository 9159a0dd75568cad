package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Upload response; data is the address of the stored picture.
 */
public class RRUpLoadFileBean extends BaseResultBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
