/*
 * Carries a list of ShopBean entries under data, next to the BaseResultBean state. Each ShopBean
 * is a flat record of ten fields, exposed through plain getters and setters with no validation.
 * Three of its fields are typed Object, so their runtime type depends on whatever was stored, and
 * readers must check it with instanceof before casting. The outer toString prints the list, which
 * in turn prints each entry through ShopBean.toString.
 */
package com.obranix.yet.api.shop;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class ShopBannerByBean extends BaseResultBean implements Serializable {

    /**
     * Null until set; getData hands out this same list, so edits made through it change the bean.
     */
    private List<ShopBean> data;

    @Override
    public String toString() {
        return "ShopBannerByBean{" +
                "data=" + data +
                '}';
    }

    public List<ShopBean> getData() {
        return data;
    }

    public void setData(List<ShopBean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class tied to an enclosing ShopBannerByBean; Serializable, so the outer
     * bean can be Java-serialized with a non-empty list.
     */
    public class ShopBean implements Serializable {

        /**
         * The int fields read 0 when never set, so a stored 0 cannot be told apart from a missing
         * value.
         */
        private int actAdvId;
        private int adPlace;
        private String adImgUrl;
        /**
         * Typed Object, so any value may be stored; getAcTitle returns it uncast, and toString
         * prints it through string concatenation, giving "null" when it is unset.
         */
        private Object acTitle;
        private String acContext;
        private String acTheme;
        private Object activiId;
        private Object activiUrl;
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String updateTime;
        private int actType;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, except acContext. Object fields print
            // bare, so "null" marks an unset value.
            return "ShopBean{" +
                    "actAdvId=" + actAdvId +
                    ", adPlace=" + adPlace +
                    ", adImgUrl='" + adImgUrl + '\'' +
                    ", acTitle=" + acTitle +
                    ", acContext=" + acContext +
                    ", acTheme='" + acTheme + '\'' +
                    ", activiId=" + activiId +
                    ", activiUrl=" + activiUrl +
                    ", updateTime='" + updateTime + '\'' +
                    ", actType=" + actType +
                    '}';
        }

        public int getActAdvId() {
            return actAdvId;
        }

        public void setActAdvId(int actAdvId) {
            this.actAdvId = actAdvId;
        }

        public int getAdPlace() {
            return adPlace;
        }

        public void setAdPlace(int adPlace) {
            this.adPlace = adPlace;
        }

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public void setAdImgUrl(String adImgUrl) {
            this.adImgUrl = adImgUrl;
        }

        public Object getAcTitle() {
            return acTitle;
        }

        public void setAcTitle(Object acTitle) {
            this.acTitle = acTitle;
        }

        public String getAcContext() {
            return acContext;
        }

        public void setAcContext(String acContext) {
            this.acContext = acContext;
        }

        public String getAcTheme() {
            return acTheme;
        }

        public void setAcTheme(String acTheme) {
            this.acTheme = acTheme;
        }

        public Object getActiviId() {
            return activiId;
        }

        public void setActiviId(Object activiId) {
            this.activiId = activiId;
        }

        public Object getActiviUrl() {
            return activiUrl;
        }

        public void setActiviUrl(Object activiUrl) {
            this.activiUrl = activiUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }
    }
}
