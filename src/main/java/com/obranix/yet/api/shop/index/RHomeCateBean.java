/*
 * Adds a list of categories to the shared envelope. Each category has an id, a name and two
 * picture addresses.
 */
package com.obranix.yet.api.shop.index;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * The shop's home categories with their pictures.
 */
public class RHomeCateBean extends BaseResultBean implements Serializable {
    private List<RCateData> data;

    public List<RCateData> getData() {
        return data;
    }

    public void setData(List<RCateData> data) {
        this.data = data;
    }

    /**
     * Shares its simple name with the top-level RCateData in the category package. The two differ
     * in package and fields, so an import has to name the intended one.
     */
    public static class RCateData implements Serializable {
        private int id;
        private String categoryName;
        private String bigImgUrl;
        private String smallImgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }
    }
}
