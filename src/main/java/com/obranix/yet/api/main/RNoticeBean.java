/*
 * Response carrying a list of notices, each RNoticeData holding a headline and a text string with
 * getters and setters.
 */
package com.obranix.yet.api.main;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class RNoticeBean extends BaseResultBean implements Serializable{
    private List<RNoticeData> data;

    public List<RNoticeData> getData() {
        return data;
    }

    public void setData(List<RNoticeData> data) {
        this.data = data;
    }

    /**
     * A non-static inner class with package-private fields; it has no toString of its own, so
     * printing one gives the default Object form.
     */
    public class RNoticeData{
        String noticeHeadline;
        String noticeText;

        public String getNoticeHeadline() {
            return noticeHeadline;
        }

        public void setNoticeHeadline(String noticeHeadline) {
            this.noticeHeadline = noticeHeadline;
        }

        public String getNoticeText() {
            return noticeText;
        }

        public void setNoticeText(String noticeText) {
            this.noticeText = noticeText;
        }
    }

}
