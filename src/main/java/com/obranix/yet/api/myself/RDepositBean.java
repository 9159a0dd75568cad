/*
 * Response whose data is a single boxed Integer, null when absent; toString prints only that
 * value, as RDepositBean{, data=5}.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

//data返回的是数字格式
public class RDepositBean extends BaseResultBean implements Serializable{
    private Integer data;

    @Override
    public String toString() {
        return "RDepositBean{" +

                ", data=" + data +
                '}';
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

}
