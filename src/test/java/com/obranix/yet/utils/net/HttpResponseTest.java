/*
 * Feeds reply text straight into HttpResponse.parse and checks which callback fires. A well-formed
 * reply reaches onSuccess as a filled RNoticeBean, while empty, blank or cut-off text reaches
 * onError each time.
 */
package com.obranix.yet.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obranix.yet.api.main.RNoticeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every request's reply goes through HttpResponse.parse and JSONUtils.autoParse into its bean. */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseTest {

    private RNoticeBean parsed;
    private int errors;

    /**
     * JUnit builds a new test instance for each test, so parsed starts null and errors starts at 0
     * in both.
     */
    private final HttpResponse<RNoticeBean> response = new HttpResponse<RNoticeBean>(RNoticeBean.class) {
        @Override
        public void onSuccess(RNoticeBean bean) {
            parsed = bean;
        }

        @Override
        public void onError() {
            errors++;
        }
    };

    @Test
    public void replyParsesIntoItsBean() {
        response.parse("{\"status\":1,\"message\":\"ok\",\"data\":[{\"noticeHeadline\":\"h\",\"noticeText\":\"t\"}]}");
        assertEquals(0, errors);
        assertEquals(1, parsed.getStatus());
        assertEquals("ok", parsed.getMessage());
        assertEquals("t", parsed.getData().get(0).getNoticeText());
    }

    @Test
    public void emptyOrBrokenTextEndsInOnError() {
        response.parse("");
        response.parse("   ");
        response.parse("{\"status\":");
        assertEquals(3, errors);
        assertNull(parsed);
    }
}
