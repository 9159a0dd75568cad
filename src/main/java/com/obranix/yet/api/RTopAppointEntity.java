/*
 * Serializable holder of one page of appointments: a success flag, the current and total page
 * numbers, and the entries as RAppointEntity objects.
 */
package com.obranix.yet.api;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the appointment list. Unlike the other replies its status is a boolean.
 */
public class RTopAppointEntity implements Serializable {
    private boolean status;
    private int currPage;
    private int totalPage;
    /**
     * Returned and stored by reference, so a caller that edits the list edits this page. It stays
     * null until set.
     */
    private List<RAppointEntity> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RAppointEntity> getData() {
        return data;
    }

    public void setData(List<RAppointEntity> data) {
        this.data = data;
    }
}
