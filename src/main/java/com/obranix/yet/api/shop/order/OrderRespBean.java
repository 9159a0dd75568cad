/*
 * Carries a list of orders under data, beside the BaseResultBean state. Each DataBean is one
 * order, made of scalar values, a list of OrderProductAttributesBean line items and one
 * AdsDatabean address, so data runs from the outer list to an order and then to its items and its
 * address. All three nested types are plain holders whose setters assign and getters return fields
 * directly, with no checks. Many fields are typed Object, so readers must test their runtime type
 * before casting. The outer toString prints the list, and through it each order with its items and
 * address.
 */
package com.obranix.yet.api.shop.order;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class OrderRespBean extends BaseResultBean implements Serializable{

    /**
     * Public and also exposed by getData and setData, so code may assign it directly; both routes
     * touch the same field, which is null until set.
     */
    public List<DataBean> data;

    @Override
    public String toString() {
        return "OrderRespBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Returns the stored list itself; adding or removing orders through it changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an OrderRespBean. It implements
     * Serializable, so the outer bean can be Java-serialized with a non-empty list.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints: an order never given an id, userId or receiverAddressId reads 0 rather
         * than null.
         */
        private int id;
        private int userId;
        private int receiverAddressId;
        private String orderNo;
        /**
         * payWay, payTime and payCompleteTime accept any value and stay null until set; with no
         * fixed type, a reader must check instanceof before casting.
         */
        private Object payWay;
        private String createTime;
        private Object payTime;
        private Object payCompleteTime;
        /**
         * Primitive double, so it starts at 0.0. Binary floating point makes sums like 0.1 + 0.2
         * give 0.30000000000000004, so round or format the value before display.
         */
        private double amount;
        private Object freight;
        /**
         * realityAmount and otherAmount are Object, unlike amount, so they are not numbers at
         * compile time and must be cast or parsed before any arithmetic.
         */
        private Object realityAmount;
        private Object otherAmount;
        private String remarks;
        /**
         * Plain int with no range check; an unset status reads 0, the same as an explicit 0.
         */
        private int status;
        private Object logistics;
        /**
         * Object, so the value may come back as a String, a number or null; String.valueOf gives a
         * displayable form in each case.
         */
        private Object logisticsNumber;//物流单号
        private Object protectionMoney;
        private Object wxMoney;
        private Object wallet;
        /**
         * Public like data, so the line-item list can be read or replaced without going through
         * the accessors.
         */
        public List<OrderProductAttributesBean> orderProductAttributes;
        /**
         * Holds an inner AdsDatabean, so each address value is tied to a DataBean.
         * receiverAddressId is a separate int, and nothing keeps it equal to
         * receiverAddress.getId().
         */
        private AdsDatabean receiverAddress;

        @Override
        public String toString() {
            // Builds one line holding every field. String concatenation calls toString on the item
            // list and on the address, so a single order prints all of its items too, and Object
            // fields print "null" when unset.
            return "DataBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", receiverAddressId=" + receiverAddressId +
                    ", orderNo='" + orderNo + '\'' +
                    ", payWay=" + payWay +
                    ", createTime='" + createTime + '\'' +
                    ", payTime=" + payTime +
                    ", payCompleteTime=" + payCompleteTime +
                    ", amount=" + amount +
                    ", freight=" + freight +
                    ", realityAmount=" + realityAmount +
                    ", otherAmount=" + otherAmount +
                    ", remarks='" + remarks + '\'' +
                    ", status=" + status +
                    ", logistics=" + logistics +
                    ", logisticsNumber=" + logisticsNumber +
                    ", deliveryStartTime=" + deliveryStartTime +
                    ", deliveryEndTime=" + deliveryEndTime +
                    ", protectionMoney=" + protectionMoney +
                    ", wxMoney=" + wxMoney +
                    ", wallet=" + wallet +
                    ", orderProductAttributes=" + orderProductAttributes +
                    ", receiverAddress=" + receiverAddress +
                    '}';
        }

        /**
         * Returns the stored address object itself, not a copy, so edits made through it change
         * this order.
         */
        public AdsDatabean getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(AdsDatabean receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getReceiverAddressId() {
            return receiverAddressId;
        }

        public void setReceiverAddressId(int receiverAddressId) {
            this.receiverAddressId = receiverAddressId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns the stored Object uncast; check it with instanceof before treating it as a
         * number or as text.
         */
        public Object getPayWay() {
            return payWay;
        }

        public void setPayWay(Object payWay) {
            this.payWay = payWay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getPayCompleteTime() {
            return payCompleteTime;
        }

        public void setPayCompleteTime(Object payCompleteTime) {
            this.payCompleteTime = payCompleteTime;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Accepts any double, including negative values and NaN; no check is made.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Object getFreight() {
            return freight;
        }

        public void setFreight(Object freight) {
            this.freight = freight;
        }

        public Object getRealityAmount() {
            return realityAmount;
        }

        public void setRealityAmount(Object realityAmount) {
            this.realityAmount = realityAmount;
        }

        public Object getOtherAmount() {
            return otherAmount;
        }

        public void setOtherAmount(Object otherAmount) {
            this.otherAmount = otherAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getLogistics() {
            return logistics;
        }

        public void setLogistics(Object logistics) {
            this.logistics = logistics;
        }

        public Object getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(Object logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        public Object getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public void setDeliveryStartTime(Object deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public Object getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public void setDeliveryEndTime(Object deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        /**
         * Declared after their accessors and after toString; Java lets methods use fields declared
         * later in the class body.
         */
        private Object deliveryStartTime;
        private Object deliveryEndTime;

        public Object getProtectionMoney() {
            return protectionMoney;
        }

        public void setProtectionMoney(Object protectionMoney) {
            this.protectionMoney = protectionMoney;
        }

        public Object getWxMoney() {
            return wxMoney;
        }

        public void setWxMoney(Object wxMoney) {
            this.wxMoney = wxMoney;
        }

        public Object getWallet() {
            return wallet;
        }

        public void setWallet(Object wallet) {
            this.wallet = wallet;
        }

        /**
         * Returns the stored list itself, or null when it was never set; check for null before
         * iterating.
         */
        public List<OrderProductAttributesBean> getOrderProductAttributes() {
            return orderProductAttributes;
        }

        public void setOrderProductAttributes(List<OrderProductAttributesBean> orderProductAttributes) {
            this.orderProductAttributes = orderProductAttributes;
        }

        /**
         * Static nested, so a line item can be built on its own with new
         * DataBean.OrderProductAttributesBean() and holds no reference to any DataBean.
         */
        public static class OrderProductAttributesBean implements Serializable {

            /**
             * id and orderId are Object and may stay null, while productId is a primitive int that
             * reads 0 when unset.
             */
            private Object id;
            private Object orderId;
            private int productId;
            /**
             * Held as a plain int; nothing here stops it from being zero or negative.
             */
            private int account;
            private Object productStandardKey;
            private Object productStandardValue;
            /**
             * Stored as a double, so binary rounding shows up in products, e.g. 19.9 * 3 gives
             * 59.699999999999996; round the result before display.
             */
            private double price;
            private String pruductImgUrl;
            private String productName;

            @Override
            public String toString() {
                // Prints pruductImgUrl and productName in single quotes, and the Object fields
                // bare.
                return "OrderProductAttributesBean{" +
                        "id=" + id +
                        ", orderId=" + orderId +
                        ", productId=" + productId +
                        ", account=" + account +
                        ", productStandardKey=" + productStandardKey +
                        ", productStandardValue=" + productStandardValue +
                        ", price=" + price +
                        ", pruductImgUrl='" + pruductImgUrl + '\'' +
                        ", productName='" + productName + '\'' +
                        '}';
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getAccount() {
                return account;
            }

            public void setAccount(int account) {
                this.account = account;
            }

            public Object getProductStandardKey() {
                return productStandardKey;
            }

            public void setProductStandardKey(Object productStandardKey) {
                this.productStandardKey = productStandardKey;
            }

            public Object getProductStandardValue() {
                return productStandardValue;
            }

            public void setProductStandardValue(Object productStandardValue) {
                this.productStandardValue = productStandardValue;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPruductImgUrl() {
                return pruductImgUrl;
            }

            public void setPruductImgUrl(String pruductImgUrl) {
                this.pruductImgUrl = pruductImgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        /**
         * Non-static inner class of DataBean: creating one needs an existing DataBean, written as
         * dataBean.new AdsDatabean(). It is Serializable too.
         */
        public class AdsDatabean implements Serializable {
            private int id;//地址id
            private int userId;//用户id
            /**
             * Typed Object, as are phone and the region fields below it, so any value can be
             * stored here, and each one needs a type check before use.
             */
            private Object receiver;//收货人
            private Object phone;//手机号
            private Object pro;//省份
            private Object city;//城市
            private Object area;//地区
            private Object plot;//小区
            private String detailAddress;//详细地址
            private int status;//状态
            private String createTime;//创建时间

            @Override
            public String toString() {
                // The printed label is "mAdsDatabean{" rather than the class name, so log searches
                // must use that text; detailAddress prints without quotes although it is a String.
                return "mAdsDatabean{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", receiver=" + receiver +
                        ", phone=" + phone +
                        ", pro=" + pro +
                        ", city=" + city +
                        ", area=" + area +
                        ", plot=" + plot +
                        ", detailAddress=" + detailAddress +
                        ", status=" + status +
                        ", createTime='" + createTime + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            /**
             * Sets the address id only; the enclosing DataBean's receiverAddressId is not updated
             * along with it.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getReceiver() {
                return receiver;
            }

            public void setReceiver(Object receiver) {
                this.receiver = receiver;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getPro() {
                return pro;
            }

            public void setPro(Object pro) {
                this.pro = pro;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public Object getPlot() {
                return plot;
            }

            public void setPlot(Object plot) {
                this.plot = plot;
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

            /**
             * Returns the time as stored text; nothing here parses it or checks its format.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
