package com.obranix.yet.api.settle;

import java.io.Serializable;

/**
 * One pay way offered when settling an order, with the balance it holds.
 */
public class RSubmitBean implements Serializable {
    private String payname;
    private Double money;

    public RSubmitBean(String payname, Double money) {
        this.payname = payname;
        this.money = money;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
