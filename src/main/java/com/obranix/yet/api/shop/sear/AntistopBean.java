package com.obranix.yet.api.shop.sear;

import com.obranix.yet.api.base.BaseResultBean;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;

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

    /** A product line, the same fields as RGuessYouLikeBean.RGuessYouLikeData. */
    public static class AntistopData extends RGuessYouLikeBean.RGuessYouLikeData {
    }
}
