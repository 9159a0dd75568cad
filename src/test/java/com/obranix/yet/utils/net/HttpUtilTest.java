/*
 * Sends a one-field map and a small cache file through HttpUtil.doPostFile to the Backend's
 * updateUserName endpoint, then checks the reply status and that the signed-in user's name
 * changed.
 */
package com.obranix.yet.utils.net;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.SignedIn;
import com.obranix.yet.api.regist.RFindPswBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request with a file (doPostFile): the fields given with it go to the server too. */
@RunWith(AppTestRunner.class)
public class HttpUtilTest {

    /**
     * volatile because the callback runs off the test thread while Wait polls the field. -1 means
     * no answer yet and -2 marks onError.
     */
    private volatile int status = -1;

    @Test
    public void fieldsGoWithTheFile() throws Exception {
        // The Backend is started first so the request has a server to reach.
        Backend.start();
        Map<String, Object> user = SignedIn.as("13918000001");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(screen.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "x".getBytes("UTF-8"));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("newName", "秦新帆");
        HttpUtil.getInstance(screen).doPostFile("https://www.shop.example/shop/updateUserName", new HttpResponse<RFindPswBean>(RFindPswBean.class) {
            @Override
            public void onSuccess(RFindPswBean bean) {
                status = bean.getStatus();
            }

            @Override
            public void onError() {
                status = -2;
            }
        }, params, file);
        Wait.until(() -> status != -1);
        assertEquals(1, status);
        assertEquals("秦新帆", user.get("realityName"));
    }
}
