package com.obranix.yet.api.shop.index.cate;

import com.obranix.yet.api.base.BaseResultBean;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;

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

    /** A product line, the same fields as RGuessYouLikeBean.RGuessYouLikeData. */
    public static class RThirdProductData extends RGuessYouLikeBean.RGuessYouLikeData {
    }
}
