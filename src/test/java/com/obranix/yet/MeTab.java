package com.obranix.yet;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Test helper: the Me tab as a user opens it, its SMS check, and the pictures its screens show. */
public final class MeTab {

    private MeTab() {
    }

    /** Launches the app and taps the Me tab (tests reset Main2Activity.mSelIndex afterwards). */
    public static ActivityController<Main2Activity> open() {
        ActivityController<Main2Activity> main = Robolectric.buildActivity(Main2Activity.class).setup();
        tapFresh(main.get(), R.id.rb_myself);
        return main;
    }

    /** Opens the Me tab and waits until it shows the signed-in user's profile. */
    public static ActivityController<Main2Activity> open(Map<String, Object> user) throws Exception {
        ActivityController<Main2Activity> main = open();
        TextView name = main.get().findViewById(R.id.name_tv);
        Wait.until(() -> name.getText().toString().equals(user.get("realityName")));
        return main;
    }

    /** Types the captcha as read off its picture, asks for the SMS code and types the code sent to the phone. */
    public static void smsCode(Activity screen, String phone) throws Exception {
        Steps.captcha(screen, R.id.img_txt_et);
        tapFresh(screen, R.id.veri_tv);
        lastToast("获取验证码成功");
        type(screen, R.id.code_et, Backend.store().sms(phone));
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
