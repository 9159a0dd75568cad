/*
 * Holds a parsed response whose data wraps a list of third-level category entries, each an id and
 * a display name. The class adds only the data field to what BaseResultBean carries, and the
 * nested classes are plain holders with getters and setters.
 */
package com.obranix.yet.api.shop.index.cate;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * The third-level category titles of a home category.
 */
public class RThirdBean extends BaseResultBean implements Serializable {
    private RData data;

    public RData getData() {
        return data;
    }

    public void setData(RData data) {
        this.data = data;
    }

    public static class RData implements Serializable {
        /**
         * Stays null until set, so callers must check it before iterating; no empty list is
         * created here.
         */
        private List<RDataBean> thirdCategory;

        public List<RDataBean> getThirdCategory() {
            return thirdCategory;
        }

        public void setThirdCategory(List<RDataBean> thirdCategory) {
            this.thirdCategory = thirdCategory;
        }

        public static class RDataBean implements Serializable {
            /**
             * Numeric text; -1 stands for the whole category.
             */
            private String id;
            private String thirdCategoryName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThirdCategoryName() {
                return thirdCategoryName;
            }

            public void setThirdCategoryName(String thirdCategoryName) {
                this.thirdCategoryName = thirdCategoryName;
            }
        }
    }
}
