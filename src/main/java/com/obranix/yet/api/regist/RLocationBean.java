/*
 * Adds one nested RLocationData to the shared status and message envelope. It holds four address
 * strings: province, city, district and a free-text detail. Both levels are Serializable, so the
 * reply can travel as one serialized object.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Location response: the region and plot a scanned station belongs to.
 */
public class RLocationBean extends BaseResultBean implements Serializable {
    private RLocationData data;

    public RLocationData getData() {
        return data;
    }

    public void setData(RLocationData data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and serialized without an outer RLocationBean.
     * Each field is null until set.
     */
    public static class RLocationData implements Serializable {
        private String province;
        private String city;
        private String district;
        private String addressDetail;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }
    }
}
