/*
 * Carries the values of the first registration step as one Serializable object, with a getter and
 * setter for each field and no checks.
 */
package com.obranix.yet.api.regist;

import java.io.Serializable;

/**
 * What the first registration screen collected (phone, MD5 passwords, SMS code, agreement),
 * handed to the details screen.
 */
public class RRegistBean implements Serializable {
    private String phone;
    private String psw;
    /**
     * Both password fields are stored exactly as given. Nothing here hashes them or checks that
     * they match.
     */
    private String mpsw;
    private String code;
    /**
     * Defaults to false, so an object whose flag is never set reads as not checked.
     */
    private boolean checked;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getMpsw() {
        return mpsw;
    }

    public void setMpsw(String mpsw) {
        this.mpsw = mpsw;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
