package com.obranix.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * @ClassName : Product
 * @Package : com.obranix.greendao.entity
 * @Description : 购物车商品, a cart row kept locally while no user is logged in
 */
@Entity
public class Product {
    @Id(autoincrement = true)
    private Long id;
    private String creationDate;
    private int productAmount;
    private int productId;
    private String productImgUrl;
    private String productName;
    private double productPrice;
    private int productState;
    private String updataTime;
    private boolean isChoosed;

    @Keep
    public Product(String creationDate, int productAmount, int productId,
            String productImgUrl, String productName, double productPrice,
            int productState, String updataTime, boolean isChoosed) {
        this.creationDate = creationDate;
        this.productAmount = productAmount;
        this.productId = productId;
        this.productImgUrl = productImgUrl;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productState = productState;
        this.updataTime = updataTime;
        this.isChoosed = isChoosed;
    }

    @Generated(hash = 1451728823)
    public Product(Long id, String creationDate, int productAmount, int productId,
            String productImgUrl, String productName, double productPrice,
            int productState, String updataTime, boolean isChoosed) {
        this.id = id;
        this.creationDate = creationDate;
        this.productAmount = productAmount;
        this.productId = productId;
        this.productImgUrl = productImgUrl;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productState = productState;
        this.updataTime = updataTime;
        this.isChoosed = isChoosed;
    }

    @Generated(hash = 1890278724)
    public Product() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getProductAmount() {
        return this.productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public int getProductId() {
        return this.productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductImgUrl() {
        return this.productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return this.productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductState() {
        return this.productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    public String getUpdataTime() {
        return this.updataTime;
    }

    public void setUpdataTime(String updataTime) {
        this.updataTime = updataTime;
    }

    public boolean getIsChoosed() {
        return this.isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
