/*
 * Holds one order line: product id, quantity, picture, description and unit price, plus an
 * optional address id, receiver name, phone and detail. The five-argument constructor fills only
 * the product part. The empty constructor leaves every field at its default.
 */
package com.obranix.yet.api.shop;

import java.io.Serializable;

/**
 * One product line of an order being placed, with the receiving address when bought directly.
 */
public class ROrderBean implements Serializable {
    /**
     * A boxed Integer, so it can be null. The constructor autoboxes its int argument, so a line
     * built through that constructor never returns null from getProId.
     */
    private Integer proId;
    private int count;
    private String imgUrl;
    private String des;
    private double price;
    /**
     * No constructor takes this value, so it stays null until setAdsId is called. The same holds
     * for name, phone and mdetail.
     */
    private Integer adsId;
    private String name;
    private String phone;
    private String mdetail;

    public ROrderBean() {
    }

    public ROrderBean(int count, String imgUrl, String des, double price, int proId) {
        this.count = count;
        this.imgUrl = imgUrl;
        this.des = des;
        this.price = price;
        this.proId = proId;
    }

    @Override
    public String toString() {
        // Prints every field, name and phone included, so anything that logs this line writes
        // those values out.
        return "ROrderBean{" +
                "proId=" + proId +
                ", count=" + count +
                ", imgUrl='" + imgUrl + '\'' +
                ", des='" + des + '\'' +
                ", price=" + price +
                ", adsId=" + adsId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", mdetail='" + mdetail + '\'' +
                '}';
    }

    public Integer getProId() {
        return proId;
    }

    public void setProId(Integer proId) {
        this.proId = proId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Integer getAdsId() {
        return adsId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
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

    public String getMdetail() {
        return mdetail;
    }

    public void setMdetail(String mdetail) {
        this.mdetail = mdetail;
    }
}
