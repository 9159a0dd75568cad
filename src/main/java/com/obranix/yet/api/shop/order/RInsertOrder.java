package com.obranix.yet.api.shop.order;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Order creation response; data is the new order's id.
 */
public class RInsertOrder extends BaseResultBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
