package com.obranix.yet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.utils.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The appointment list: the signed-in user's reservations page by page, pull to refresh, the failure hint. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h240dp")
public class MainActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric runs no view animation: end the spinner's, whose end starts the refresh.
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(swipe)).onAnimationEnd(null);
    }

    @Test
    public void pagesScrollAndRefresh() throws Exception {
        Backend.start();
        Map<String, Object> user = SignedIn.as("13909000001");
        List<Map<String, Object>> rows = Backend.store().all("appointments", "userId", user.get("id"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(rows.get(0).get("treatmentName"), text(list, 0, R.id.appoint_name_tv));
        assertEquals(rows.get(0).get("checkDate"), text(list, 0, R.id.appoint_time_tv));
        assertEquals("等待确定", text(list, 0, R.id.appoint_status_tv));

        while (list.getAdapter().getItemCount() < rows.size()) {
            int shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            Wait.until(() -> list.getAdapter().getItemCount() > shown);
        }
        list.scrollToPosition(rows.size() - 1);
        Wait.until(() -> list.findViewHolderForAdapterPosition(rows.size() - 1) != null);
        assertEquals(rows.get(rows.size() - 1).get("treatmentName"), text(list, rows.size() - 1, R.id.appoint_name_tv));
        assertEquals(rows.size(), list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.main_swip);
        pull(swipe);
        Wait.until(() -> list.getAdapter().getItemCount() == 4 && !swipe.isRefreshing());
    }

    @Test
    public void signedOutShowsNoAppointments() throws Exception {
        Backend.start();
        Share.saveString(AccountPswFragment.TOKEN_CACHE, "", YIApplication.getInstance());
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Wait.until(() -> "没有预约疗程".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
