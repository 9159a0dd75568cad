package com.obranix.stub.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the backend stand-in, launches the launcher activity under Robolectric (the app's host here),
 * lets the home tab's first replies and banner images come back, opens the notice as a user would, prints the
 * texts on screen and writes a screenshot.
 * Run with: mvn test-compile exec:exec@start
 */
public final class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {

        @Test
        public void start() throws Exception {
            Backend.start();
            final Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
            Wait.until(() -> {
                TextView notice = activity.findViewById(R.id.noticeTv);
                ViewPager banner = activity.findViewById(R.id.viewpager);
                return notice.getText().length() > 0 && banner.getAdapter() != null && banner.getAdapter().getCount() > 0;
            });
            activity.findViewById(R.id.noticeIv).performClick();
            long settle = System.currentTimeMillis() + 2000;
            Wait.until(() -> System.currentTimeMillis() > settle);
            View screen = activity.getWindow().getDecorView();
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
