package com.obranix.yet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.net.HttpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Test steps shared by every area: a user launching the app, tapping, typing, reading the screen and its toasts; waiting for replies. */
public final class Ui {

    private Ui() {
    }

    /** The launcher as a new process shows it: on the home tab (the tab it keeps in a static is set back first). */
    public static ActivityController<Main2Activity> launch() throws Exception {
        Backend.start();
        Main2Activity.mSelIndex = 0;
        return Robolectric.buildActivity(Main2Activity.class).setup();
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    public static void settle() throws Exception {
        Wait.until(() -> {
            if (calls() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls() == 0;
        });
    }

    private static int calls() throws Exception {
        Field field = HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** Taps a view as a user does: the click, then what it posts (ButterKnife takes the next tap only after the main looper has run). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps with earlier toasts forgotten: the latest toast afterwards is one that came after this tap. */
    public static void tapFresh(Activity screen, int id) {
        ShadowToast.reset();
        tap(screen, id);
    }

    public static void type(View root, int id, CharSequence text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, CharSequence text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until this toast has been shown (at any time since toasts were last reset). */
    public static void toast(String text) throws Exception {
        Wait.until(() -> ShadowToast.showedToast(text));
    }

    /** Waits until the latest toast is this one. */
    public static void lastToast(String text) throws Exception {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent of the screen that `from` started last, checked to be for this screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that `from` started last, built and shown as the system would. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup();
    }

    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return nextController(from, screen).get();
    }

    /** The pop-up window shown last. */
    public static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the pop-up window shown last. */
    public static View popup() {
        return popupWindow().getContentView();
    }

    /** Scrolls a list to a row and returns it once laid out. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls up row by row; rows that leave the screen are not kept bound, so the last row is bound anew when it comes back. */
    public static void upToTheTop(RecyclerView list) throws Exception {
        list.setItemViewCacheSize(0);
        for (int i = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition(); i >= 0; i--) {
            row(list, i);
        }
    }

    public static String text(RecyclerView list, int position, int viewId) throws Exception {
        return text(row(list, position), viewId);
    }

    /** One text of every row, read off the screen. */
    public static List<String> texts(RecyclerView list, int viewId) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, viewId));
        }
        return texts;
    }

    /**
     * A finger drags the list down from its top and lets go. Robolectric runs no view animation: the spinner's is
     * ended, whose end starts the refresh; then waits until the refresh is over.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue("the pull was not taken", layout.isRefreshing());
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(layout)).onAnimationEnd(null);
        Wait.until(() -> !layout.isRefreshing());
    }
}
