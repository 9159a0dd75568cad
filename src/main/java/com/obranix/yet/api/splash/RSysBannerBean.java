/*
 * Wraps a list of banner entries, each holding only a bannerUrl string; the list and its entries
 * carry data without any checks.
 */
package com.obranix.yet.api.splash;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response carrying the system banners; each entry holds the picture address.
 */
public class RSysBannerBean extends BaseResultBean implements Serializable {
    /**
     * Null until set, so a missing list and an empty one reach callers as different values.
     */
    private List<RSysBannerData> data;

    public List<RSysBannerData> getData() {
        return data;
    }

    public void setData(List<RSysBannerData> data) {
        this.data = data;
    }

    public static class RSysBannerData implements Serializable {
        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
