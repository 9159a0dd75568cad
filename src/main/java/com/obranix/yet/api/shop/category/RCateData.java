package com.obranix.yet.api.shop.category;

import com.obranix.yet.api.base.BaseResultBean;
import com.obranix.yet.api.shop.best.RBestBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the products of a category; count is the total number of products.
 */
public class RCateData extends BaseResultBean implements Serializable {
    private int count;
    private List<RCategoryOfProductBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RCategoryOfProductBean> getData() {
        return data;
    }

    public void setData(List<RCategoryOfProductBean> data) {
        this.data = data;
    }

    /** A product line, the same fields as RBestBean.DataBean. */
    public static class RCategoryOfProductBean extends RBestBean.DataBean {
    }
}
