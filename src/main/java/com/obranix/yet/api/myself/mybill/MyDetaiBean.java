/*
 * Holds a single bill record under data, next to the state it inherits from BaseResultBean, and is
 * Serializable. MyDataBillData is a plain holder: its setters assign and its getters return fields
 * directly, with no checks, conversion or defaults beyond Java's own. No field here depends on
 * another. Boxed fields stay null until set, while the primitive state starts at 0, so callers
 * must tell an unset Integer or Double apart from zero.
 */
package com.obranix.yet.api.myself.mybill;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class MyDetaiBean extends BaseResultBean implements Serializable {

    /**
     * Null until setData is called; getData returns this same reference, so changes made through
     * it show up in this bean.
     */
    private MyDataBillData data;

    @Override
    public String toString() {
        // Output begins "MyDetaiBean{, data=" and prints the nested record through its own
        // toString, or "null" when data is unset.
        return "MyDetaiBean{" +
                ", data=" + data +
                '}';
    }

    public MyDataBillData getData() {
        return data;
    }

    public void setData(MyDataBillData data) {
        this.data = data;
    }

    /**
     * An inner class, not a static one: each instance keeps a reference to its enclosing
     * MyDetaiBean, so building one by hand takes outer.new MyDataBillData().
     */
    public class MyDataBillData {

        private Integer id;
        private String transactionNo;
        private Integer transactionType;
        private String createTime;
        /**
         * Double rather than double, so getAmount can return null; unboxing that into a double
         * throws NullPointerException.
         */
        private Double amount;
        private String endDateTime;
        private Integer transactionPay;
        private Double dealAgoAmount;//账单变更前金额
        /**
         * Primitive int, so it reads 0 when never set, unlike the boxed numeric fields beside it.
         */
        private int state;
        private Integer withdraw;

        @Override
        public String toString() {
            return "MyDataBillData{" +
                    "id=" + id +
                    ", transactionNo='" + transactionNo + '\'' +
                    ", transactionType=" + transactionType +
                    ", createTime='" + createTime + '\'' +
                    ", amount=" + amount +
                    ", endDateTime='" + endDateTime + '\'' +
                    ", transactionPay=" + transactionPay +
                    ", dealAgoAmount=" + dealAgoAmount +
                    ", state=" + state +
                    ", withdraw=" + withdraw +
                    '}';
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public Integer getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(Integer withdraw) {
            this.withdraw = withdraw;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Integer getTransactionPay() {
            return transactionPay;
        }

        public void setTransactionPay(Integer transactionPay) {
            this.transactionPay = transactionPay;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public void setTransactionNo(String transactionNo) {
            this.transactionNo = transactionNo;
        }

        public Integer getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(Integer transactionType) {
            this.transactionType = transactionType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public Double getDealAgoAmount() {
            return dealAgoAmount;
        }

        public void setDealAgoAmount(Double dealAgoAmount) {
            this.dealAgoAmount = dealAgoAmount;
        }
    }

}
