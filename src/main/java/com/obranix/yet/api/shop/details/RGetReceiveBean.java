/*
 * Adds a list of addresses to the shared envelope. Each address is a Serializable RGetReceiveData
 * with an id, receiver, phone, pro, city, area, detail text and a status flag.
 */
package com.obranix.yet.api.shop.details;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response carrying the user's receiving addresses.
 */
public class RGetReceiveBean extends BaseResultBean implements Serializable {
    private List<RGetReceiveData> data;

    public List<RGetReceiveData> getData() {
        return data;
    }

    public void setData(List<RGetReceiveData> data) {
        this.data = data;
    }

    public static class RGetReceiveData implements Serializable {
        /**
         * An int id, so an address whose id was never set reads as 0 rather than null.
         */
        private int id;
        private String receiver;
        private String phone;
        private String pro;
        private String city;
        private String area;
        private String detailAddress;
        /**
         * A plain int with no checks, so values other than the two in the note pass through
         * unchanged. Finding the default entry means comparing this field with 0 for each address
         * in the list.
         */
        private int status;//0默认地址，1普通地址

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPro() {
            return pro;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
