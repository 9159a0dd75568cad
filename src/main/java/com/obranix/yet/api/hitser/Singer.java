/*
 * Plain holder of a stored keyword and its row id. Saving and querying come from the DataSupport
 * base class.
 */
package com.obranix.yet.api.hitser;

import org.litepal.crud.DataSupport;

/**
 * A search history keyword stored with LitePal.
 */
public class Singer extends DataSupport {
    private long id;
    private String key;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
