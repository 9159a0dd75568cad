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

    public static class RSyucData implements Serializable {
        private String creationDate;
        private int productAmount;
        private int productId;
        private String productImgUrl;
        private String productName;
        private double productPrice;
        private int productState;
        private String updataTime;

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public int getProductAmount() {
            return productAmount;
        }

        public void setProductAmount(int productAmount) {
            this.productAmount = productAmount;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductState() {
            return productState;
        }

        public void setProductState(int productState) {
            this.productState = productState;
        }

        public String getUpdataTime() {
            return updataTime;
        }

        public void setUpdataTime(String updataTime) {
            this.updataTime = updataTime;
        }
    }
}
