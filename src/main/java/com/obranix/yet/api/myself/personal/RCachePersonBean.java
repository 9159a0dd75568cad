/*
 * Holds five profile values, each mapped to a JSON key by Gson's @SerializedName. It does not
 * extend BaseResultBean, and toString prints all five fields on one line.
 */
package com.obranix.yet.api.myself.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RCachePersonBean implements Serializable {

    /**
     * The annotated names equal the field names, so renaming a Java field keeps the JSON key
     * unchanged as long as the annotation stays.
     */
    @SerializedName("headportrait")
    private String headportrait;
    /**
     * Boxed Double: a key absent from the JSON leaves this null rather than 0, so unboxing needs a
     * null check.
     */
    @SerializedName("integral")
    private Double integral;
    /**
     * The same null rule as integral applies here.
     */
    @SerializedName("godscurrency")
    private Double godscurrency;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;

    @Override
    public String toString() {
        return "RCachePersonBean{" +
                "headportrait='" + headportrait + '\'' +
                ", integral=" + integral +
                ", godscurrency=" + godscurrency +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public Double getIntegral() {
        return integral;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public Double getGodscurrency() {
        return godscurrency;
    }

    public void setGodscurrency(Double godscurrency) {
        this.godscurrency = godscurrency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
