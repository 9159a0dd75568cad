package com.obranix.yet.api.shop;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * The whole cart as the server holds it after a sync.
 */
public class RCatsOnSyucBean extends BaseResultBean implements Serializable {
    private List<RSyucData> data;

    public List<RSyucData> getData() {
        return data;
    }

    public void setData(List<RSyucData> data) {
        this.data = data;
    }

    /** A cart line, the same fields as the line the device posts. */
    public static class RSyucData extends ShopCatsOnSyucBean {
    }
}
