/*
 * Adds a product count and one page of RGuessYouLikeData lines to the shared envelope.
 * RBestBean.DataBean extends that line class, and through it so do the category and product detail
 * lines.
 */
package com.obranix.yet.api.shop.index;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the guess-you-like products; count is the total number of products.
 */
public class RGuessYouLikeBean extends BaseResultBean implements Serializable {
    /**
     * Compare it with the lines loaded so far to know when paging ends. With count 45 and 10 lines
     * per page, the fifth page brings the loaded total to 45.
     */
    private int count;
    private List<RGuessYouLikeData> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RGuessYouLikeData> getData() {
        return data;
    }

    public void setData(List<RGuessYouLikeData> data) {
        this.data = data;
    }

    public static class RGuessYouLikeData implements Serializable {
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
