package com.obranix.yet.api.shop.index.cate;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the products of a third-level category; count is the total number of products.
 */
public class RThirdProductBean extends BaseResultBean implements Serializable {
    private int count;
    private List<RThirdProductData> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RThirdProductData> getData() {
        return data;
    }

    public void setData(List<RThirdProductData> data) {
        this.data = data;
    }

    public static class RThirdProductData implements Serializable {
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
