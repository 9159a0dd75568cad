/*
 * Wraps one product's details in the shared envelope. RProductData takes id, name, price, picture
 * address and raw price from RBestBean.DataBean and adds two date strings, a text and a list of
 * pictures. ProductImgsBean is a separate static class that holds one image path.
 */
package com.obranix.yet.api.shop.details;

import com.obranix.yet.api.base.BaseResultBean;
import com.obranix.yet.api.shop.best.RBestBean;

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

    /** A product line with its texts and pictures. */
    public static class RProductData extends RBestBean.DataBean {
        /**
         * Spelled upDataTime here, unlike updataTime in the cart classes, so mapping by name
         * treats them as different keys.
         */
        private String upDataTime;
        private String creationDate;
        private String productText;
        /**
         * Null until set. A caller that iterates it needs a null check first.
         */
        private List<ProductImgsBean> productImgs;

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

    /**
     * Declared beside RProductData rather than inside it, so its full name is
     * RProductBean.ProductImgsBean.
     */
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
