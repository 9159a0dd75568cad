/*
 * Result bean that carries one double value on top of the fields it inherits from the base result
 * class; toString reports only this value.
 */
package com.obranix.yet.api.shop.order.pay;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * @ClassName : RMixturePayBean
 * @Package : com.obranix.yet.api.shop.order.pay
 * @Description : 混合支付参数
 */

public class RMixturePayBean extends BaseResultBean implements Serializable {
    /**
     * Primitive field, so it reads 0.0 until setData is called.
     */
    private double data;

    @Override
    public String toString() {
        return "RMixturePayBean{" +
                "data=" + data +
                '}';
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
