/*
 * Robolectric tests of MainActivity's appointment list against the Backend store. firstPage signs
 * in a seed user, reads that user's appointments from the store and waits for the first page of
 * four rows. Each test then drives the list with the Ui helpers and waits on replies with
 * Wait.until. Backend.refusing and Backend.down are shared sets, so a test that adds to them
 * clears them again before going on.
 */
package com.obranix.yet;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.utils.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The appointment list: the signed-in user's reservations page by page, pull to refresh, the failure hint. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h240dp")
public class MainActivityTest {

    /** The signed-in user's appointments, in the order the list shows them. */
    private List<Map<String, Object>> rows;

    @Test
    public void pagesScrollAndRefresh() throws Exception {
        MainActivity activity = firstPage();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        assertEquals(rows.get(0).get("treatmentName"), text(list, 0, R.id.appoint_name_tv));
        assertEquals(rows.get(0).get("checkDate"), text(list, 0, R.id.appoint_time_tv));
        assertEquals("等待确定", text(list, 0, R.id.appoint_status_tv));

        // Binding the last shown row asks for the next page, so each pass scrolls there and waits
        // for the count to grow. With pages of four and, say, ten rows, the count goes 4, 8, 10
        // and the loop stops.
        while (list.getAdapter().getItemCount() < rows.size()) {
            int shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            Wait.until(() -> list.getAdapter().getItemCount() > shown);
        }
        assertEquals(rows.get(rows.size() - 1).get("treatmentName"), text(list, rows.size() - 1, R.id.appoint_name_tv));
        assertEquals(rows.size(), list.getAdapter().getItemCount());

        // Back at the top first, so the downward drag reaches the swipe layout instead of
        // scrolling the list.
        row(list, 0);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.main_swip);
        pull(swipe);
        // A refresh reloads from the first page, so the count falls back to four.
        Wait.until(() -> list.getAdapter().getItemCount() == 4 && !swipe.isRefreshing());
    }

    @Test
    public void signedOutShowsNoAppointments() throws Exception {
        Backend.start();
        Share.saveString(AccountPswFragment.TOKEN_CACHE, "", YIApplication.getInstance());
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        lastToast("没有预约疗程");
        // A dialog must have been shown while loading, and it is expected to be gone once the
        // reply is handled.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOrLostPageIsAskedForAgain() throws Exception {
        RecyclerView list = firstPage().findViewById(R.id.list_recycler);
        Backend.refusing.add("reservation");
        // Row 3 is the last of the first page, so binding it asks for page two, which is refused.
        row(list, 3);
        lastToast("没有预约疗程");
        Backend.refusing.clear();
        Backend.down.add("reservation");
        // The failed page is asked for again when the last row is bound again, as after a scroll back.
        list.getAdapter().notifyItemChanged(3);
        Ui.settle();
        // The failed page must leave the adapter out of its loading state, or the next bind would
        // not ask again.
        assertFalse(((BaseQuickAdapter) list.getAdapter()).isLoading());
        Backend.down.clear();
        list.getAdapter().notifyItemChanged(3);
        // Eight rows: the first two pages of four.
        Wait.until(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(rows.get(4).get("treatmentName"), text(list, 4, R.id.appoint_name_tv));
    }

    @Test
    public void offlineOpeningLeavesNoDialogUp() throws Exception {
        Backend.start();
        SignedIn.as("13909000001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, as on a device that is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs a user with appointments in and opens the list; returns once its first page (four rows) is in. */
    private MainActivity firstPage() throws Exception {
        Backend.start();
        Map<String, Object> user = SignedIn.as("13909000001");
        // Kept in store order, which the tests take as the list's order.
        rows = Backend.store().all("appointments", "userId", user.get("id"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        return activity;
    }
}
