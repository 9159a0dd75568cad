package com.obranix.yet.api.shop.best;

import com.obranix.yet.api.base.BaseResultBean;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the products of a banner or a hot-sale block; count is the total number of products.
 */
public class RBestBean extends BaseResultBean implements Serializable {
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A product line with its raw price beside the guess-you-like fields. */
    public static class DataBean extends RGuessYouLikeBean.RGuessYouLikeData {
        private double priceRaw;

        public double getPriceRaw() {
            return priceRaw;
        }

        public void setPriceRaw(double priceRaw) {
            this.priceRaw = priceRaw;
        }
    }
}
