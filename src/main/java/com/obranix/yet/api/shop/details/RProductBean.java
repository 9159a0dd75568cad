package com.obranix.yet.api.shop.details;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Product details response: prices, pictures and the HTML description.
 */
public class RProductBean extends BaseResultBean implements Serializable {
    private RProductData data;

    public RProductData getData() {
        return data;
    }

    public void setData(RProductData data) {
        this.data = data;
    }

    public static class RProductData implements Serializable {
        private int id;
        private String productName;
        private double price;
        private double priceRaw;
        private String productImgUrl;
        private String upDataTime;
        private String creationDate;
        private String productText;
        private List<ProductImgsBean> productImgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPriceRaw() {
            return priceRaw;
        }

        public void setPriceRaw(double priceRaw) {
            this.priceRaw = priceRaw;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public String getUpDataTime() {
            return upDataTime;
        }

        public void setUpDataTime(String upDataTime) {
            this.upDataTime = upDataTime;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getProductText() {
            return productText;
        }

        public void setProductText(String productText) {
            this.productText = productText;
        }

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public void setProductImgs(List<ProductImgsBean> productImgs) {
            this.productImgs = productImgs;
        }
    }

    public static class ProductImgsBean implements Serializable {
        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
