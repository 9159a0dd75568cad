package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Image captcha response; data is the picture as base64 text.
 */
public class RValidateCodeBean extends BaseResultBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
