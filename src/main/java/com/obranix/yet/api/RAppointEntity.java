/*
 * Serializable holder of one appointment's four values, each reached through its own getter and
 * setter pair, with no checks on input.
 */
package com.obranix.yet.api;

import java.io.Serializable;

/**
 * One appointment: department, date, treatment and statu (0 waiting, 1 confirmed, 2 done, 3 cancelled).
 */
public class RAppointEntity implements Serializable {
    /**
     * The class comment lists four meanings for this number. The setter takes any int, so other
     * values pass through unchanged.
     */
    private int statu;
    private String deptName;
    private String checkDate;
    private String treatmentName;

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getTreatmentName() {
        return treatmentName;
    }

    public void setTreatmentName(String treatmentName) {
        this.treatmentName = treatmentName;
    }
}
