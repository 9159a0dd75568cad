/*
 * Carries one RInventoryData under data, next to the BaseResultBean state. The nested record holds
 * two boxed integers, read and written through plain accessors with no checks.
 */
package com.obranix.yet.api.shop.details;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RInventoryBean extends BaseResultBean implements Serializable {

    /**
     * Null until setData is called; toString then prints "data=null".
     */
    private RInventoryData data;

    @Override
    public String toString() {
        return "RInventoryBean{" +
                ", data=" + data +
                '}';
    }

    public RInventoryData getData() {
        return data;
    }

    public void setData(RInventoryData data) {
        this.data = data;
    }

    /**
     * Inner and Serializable, so the outer bean can be Java-serialized with its data.
     */
    public class RInventoryData implements Serializable {

        /**
         * Both fields are Integer, so an unset value is null, and unboxing it to int throws
         * NullPointerException.
         */
        private Integer inventoryState;
        private Integer inventory;

        @Override
        public String toString() {
            return "RInventoryData{" +
                    "inventoryState=" + inventoryState +
                    ", inventory=" + inventory +
                    '}';
        }

        public Integer getInventoryState() {
            return inventoryState;
        }

        public void setInventoryState(Integer inventoryState) {
            this.inventoryState = inventoryState;
        }

        /**
         * Returns the boxed value as stored; no range is enforced, so negative numbers pass
         * through unchanged.
         */
        public Integer getInventory() {
            return inventory;
        }

        public void setInventory(Integer inventory) {
            this.inventory = inventory;
        }
    }
}
