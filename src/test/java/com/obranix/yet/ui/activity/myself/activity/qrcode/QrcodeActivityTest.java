/*
 * Reaches the QR code screen through the Me tab and "my data" and checks that it shows the user's
 * name, phone and loaded avatar. The QR bitmap is decoded with ZXing and must carry the user's IC
 * card value; a user without a card gets a refusal toast instead.
 */
package com.obranix.yet.ui.activity.myself.activity.qrcode;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.myself.activity.ChangePerDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** My QR code, from "my data". */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrcodeActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void qrCodeCarriesTheUsersCodeBesideNamePhoneAndAvatar() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000009");
        QrcodeActivity qr = open(user);
        TextView name = qr.findViewById(R.id.user_name_tv);
        ImageView avatar = qr.findViewById(R.id.user_rv);
        // The avatar is fitted to its view: a PicassoDrawable is a picture loaded from its address.
        MeTab.loaded(() -> name.length() > 0 && "PicassoDrawable".equals(avatar.getDrawable().getClass().getSimpleName()));
        // Waiting on the name and the loaded avatar means the profile has arrived before its
        // fields are compared.
        assertEquals(user.get("realityName"), name.getText().toString());
        assertEquals(user.get("phone"), text(qr, R.id.phone_tv));
        Bitmap code = MeTab.shown(qr.findViewById(R.id.qrcode_iv));
        // Reads the shown bitmap's ARGB pixels row by row, so ZXing can binarize and decode what
        // is actually on screen.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(user.get("icCard"), new QRCodeReader().decode(scanned).getText());

        // This seeded user has no IC card, so opening the QR screen shows the refusal toast.
        open(SignedIn.as("13913000002"));
        lastToast("您没有绑定ic卡不能反扫投放");
    }

    /** Me tab, avatar, "my data", QR code. */
    private static QrcodeActivity open(Map<String, Object> user) throws Exception {
        // Opens a fresh Me tab for the given user on each call.
        Main2Activity main = MeTab.open(user).get();
        tapFresh(main, R.id.user_iv);
        ChangePerDataActivity data = next(main, ChangePerDataActivity.class);
        tapFresh(data, R.id.zxing_rl);
        return next(data, QrcodeActivity.class);
    }
}
