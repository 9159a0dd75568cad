package com.obranix.yet.api.base;

import java.io.Serializable;

/**
 * Envelope of every reply: status 1 means success, message is the server's text.
 */
public class BaseResultBean implements Serializable {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
