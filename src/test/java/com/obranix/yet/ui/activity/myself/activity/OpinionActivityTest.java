/*
 * Sends feedback from the Me tab first while signed out, which is refused, then after signing in,
 * when it is stored for that user and the screen closes.
 */
package com.obranix.yet.ui.activity.myself.activity;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Feedback, from the Me tab. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpinionActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void feedbackIsKeptForTheSignedInUser() throws Exception {
        Main2Activity main = MeTab.open().get();
        tapFresh(main, R.id.tv_my);
        OpinionActivity opinion = next(main, OpinionActivity.class);
        String text = "希望小区站点周末也能开放投放。";
        type(opinion, R.id.opinion_et, text);
        // The counter shows the typed length out of a 200 limit.
        assertEquals(text.length() + "/200", text(opinion, R.id.countTv));
        tapFresh(opinion, R.id.okTv);
        lastToast("未登录,请先登录");

        // Signs in while the feedback screen is still open, so the same text is submitted again by
        // the same screen.
        Map<String, Object> user = SignedIn.as("13913000007");
        tapFresh(opinion, R.id.okTv);
        lastToast("意见反馈成功");
        assertTrue(opinion.isFinishing());
        // Exactly one stored row shows the refused, signed-out attempt stored nothing.
        List<Map<String, Object>> kept = Backend.store().all("feedback", "userId", user.get("id"));
        assertEquals(1, kept.size());
        assertEquals(text, kept.get(0).get("content"));
    }
}
