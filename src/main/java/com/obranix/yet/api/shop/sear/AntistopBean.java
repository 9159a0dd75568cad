package com.obranix.yet.api.shop.sear;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Products whose name holds the searched keyword.
 */
public class AntistopBean extends BaseResultBean implements Serializable {
    private List<AntistopData> data;

    public List<AntistopData> getData() {
        return data;
    }

    public void setData(List<AntistopData> data) {
        this.data = data;
    }

    public static class AntistopData implements Serializable {
        private int id;
        private String productName;
        private double price;
        private String productImgUrl;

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

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }
    }
}
