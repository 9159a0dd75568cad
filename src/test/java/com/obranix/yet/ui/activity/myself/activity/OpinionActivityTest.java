package com.obranix.yet.ui.activity.myself.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Feedback, from the Me tab. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpinionActivityTest {

    @Before
    public void start() throws Exception {
        Backend.start();
    }

    @After
    public void homeTab() {
        Main2Activity.mSelIndex = 0;
    }

    @Test
    public void feedbackIsKeptForTheSignedInUser() throws Exception {
        Main2Activity main = MeTab.open().get();
        MeTab.tap(main, R.id.tv_my);
        OpinionActivity opinion = MeTab.next(main, OpinionActivity.class).get();
        String text = "希望小区站点周末也能开放投放。";
        MeTab.type(opinion, R.id.opinion_et, text);
        assertEquals(text.length() + "/200", ((TextView) opinion.findViewById(R.id.countTv)).getText().toString());
        MeTab.tap(opinion, R.id.okTv);
        MeTab.toast("未登录,请先登录");

        Map<String, Object> user = SignedIn.as("13913000007");
        MeTab.tap(opinion, R.id.okTv);
        MeTab.toast("意见反馈成功");
        assertTrue(opinion.isFinishing());
        List<Map<String, Object>> kept = Backend.store().all("feedback", "userId", user.get("id"));
        assertEquals(1, kept.size());
        assertEquals(text, kept.get(0).get("content"));
    }
}
