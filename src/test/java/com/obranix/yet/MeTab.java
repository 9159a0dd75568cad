package com.obranix.yet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.obranix.stub.host.Wait;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Test helper: the Me tab as a user opens it, the screens its taps start, and the pictures they show. */
public final class MeTab {

    private MeTab() {
    }

    /** Launches the app and taps the Me tab (tests reset Main2Activity.mSelIndex afterwards). */
    public static ActivityController<Main2Activity> open() {
        ActivityController<Main2Activity> main = Robolectric.buildActivity(Main2Activity.class).setup();
        tap(main.get(), R.id.rb_myself);
        return main;
    }

    /** Taps a view of the screen (earlier toasts are forgotten). */
    public static void tap(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, CharSequence text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for this toast. */
    public static void toast(String text) throws Exception {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen that the last tap on `from` started, built and shown. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for pictures that Picasso loads: its dispatcher hands them on in batches, after 200 ms of the clock. */
    public static void loaded(Callable<Boolean> condition) throws Exception {
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** A picture of the stand-in's stubs/backend/images folder, decoded. */
    public static Bitmap served(String name) {
        return BitmapFactory.decodeFile(new File(System.getProperty("stub.dir"), "images/" + name).getPath());
    }

    /** The picture an image view shows, or null when it shows none. */
    public static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
