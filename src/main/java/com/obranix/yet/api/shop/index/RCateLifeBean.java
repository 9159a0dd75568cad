/*
 * A plain Serializable record of a category id, a URL string and a title, with getters, setters
 * and a toString that quotes the two strings. It does not extend BaseResultBean.
 */
package com.obranix.yet.api.shop.index;

import java.io.Serializable;

public class RCateLifeBean implements Serializable {

    /**
     * Boxed Integer, null until set; compare values with equals, because == only matches reliably
     * within the cached range of -128 to 127.
     */
    private Integer categrorId;
    private String categoryUrl;
    private String title;


    @Override
    public String toString() {
        return "RCateLifeBean{" +
                "categrorId=" + categrorId +
                ", categoryUrl='" + categoryUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCategrorId() {
        return categrorId;
    }

    public void setCategrorId(Integer categrorId) {
        this.categrorId = categrorId;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }
}
