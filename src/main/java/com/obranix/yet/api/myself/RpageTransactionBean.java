/*
 * Wraps one page of transaction records in the shared status and message envelope. The outer data
 * holds period totals and paging figures, and its own data list holds the individual records. Both
 * nested classes are Serializable, so the whole page travels as one serialized object. Each nested
 * class also has a toString that prints every one of its fields.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the bill: period totals, paging figures and the flow records in data.data.
 */
public class RpageTransactionBean extends BaseResultBean implements Serializable {
    private RPageDataBean data;

    public RPageDataBean getData() {
        return data;
    }

    public void setData(RPageDataBean data) {
        this.data = data;
    }

    public static class RPageDataBean implements Serializable {
        /**
         * A boxed Double, so an absent total stays null instead of 0.0. Code that unboxes it into
         * a double throws on null.
         */
        private Double outTotal;
        private Double inTotal;
        private int count;
        /**
         * Holds the page index and page count as given. Nothing here checks that indexPage lies
         * within totalPage.
         */
        private int indexPage;
        private int totalPage;
        /**
         * Read directly as a field by the bill screen.
         */
        public List<InRDataBean> data;

        @Override
        public String toString() {
            // The list is printed through its own toString, which calls InRDataBean.toString for
            // each record, so a long page makes a long line.
            return "RPageDataBean{" +
                    "outTotal=" + outTotal +
                    ", inTotal=" + inTotal +
                    ", count=" + count +
                    ", indexPage=" + indexPage +
                    ", totalPage=" + totalPage +
                    ", data=" + data +
                    '}';
        }

        public Double getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(Double outTotal) {
            this.outTotal = outTotal;
        }

        public Double getInTotal() {
            return inTotal;
        }

        public void setInTotal(Double inTotal) {
            this.inTotal = inTotal;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIndexPage() {
            return indexPage;
        }

        public void setIndexPage(int indexPage) {
            this.indexPage = indexPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<InRDataBean> getData() {
            return data;
        }

        public void setData(List<InRDataBean> data) {
            this.data = data;
        }

        public static class InRDataBean implements Serializable {
            private int id;
            /**
             * Stored as a raw int. This class defines no meaning for its values and accepts any
             * number.
             */
            private int transactionType;
            private String txName;
            private String createTime;
            /**
             * Boxed like the totals, so a record without an amount reads as null, not 0.0.
             */
            private Double amount;

            @Override
            public String toString() {
                // Strings are wrapped in single quotes, so a null name prints as 'null' inside
                // quotes.
                return "InRDataBean{" +
                        "id=" + id +
                        ", transactionType=" + transactionType +
                        ", txName='" + txName + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", amount=" + amount +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }

            public String getTxName() {
                return txName;
            }

            public void setTxName(String txName) {
                this.txName = txName;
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
        }
    }
}
