package am.widget.zxingscanview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : ZxingScanView
 * @Package : am.widget.zxingscanview
 * @Description : Stand-in for the ZxingScanView library's scan view (a camera preview that decodes codes).
 * Its "camera" is the picture file named by the system property "zxingscanview.picture" (no default:
 * unset means no camera). Once attached, and on open(), it shows the picture and decodes it with zxing
 * core: a code found goes to onResult; no camera permission is error 1, no readable picture error 0,
 * both to onError. After a result or an error it scans again only on open() or restartScanDelay(ms).
 * Ambient light mode 1 (light on) brightens the preview, 2 turns it off.
 */
public class ZxingScanView extends View {

    public static final String PICTURE_PROPERTY = "zxingscanview.picture";
    private final List<OnScanListener> mListeners = new ArrayList<>();
    private final Matrix mMatrix = new Matrix();
    private Bitmap mPicture;
    private int mErrorCode;
    private int mAmbientLightMode;

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                error(1);
                return;
            }
            mPicture = null;
            String path = System.getProperty(PICTURE_PROPERTY);
            if (path != null) {
                try (InputStream in = new FileInputStream(path)) {
                    mPicture = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // no such picture: the camera cannot open
                }
            }
            invalidate();
            if (mPicture == null) {
                error(0);
                return;
            }
            int width = mPicture.getWidth();
            int height = mPicture.getHeight();
            int[] pixels = new int[width * height];
            mPicture.getPixels(pixels, 0, width, 0, 0, width, height);
            Result result;
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (NotFoundException e) {
                return;
            }
            for (OnScanListener listener : new ArrayList<>(mListeners)) {
                listener.onResult(ZxingScanView.this, result, mPicture, 1f);
            }
        }
    };

    public ZxingScanView(Context context) {
        super(context);
    }

    public ZxingScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void error(int errorCode) {
        mErrorCode = errorCode;
        for (OnScanListener listener : new ArrayList<>(mListeners)) {
            listener.onError(this);
        }
    }

    public void addOnScanListener(OnScanListener listener) {
        mListeners.add(listener);
    }

    /** 0: the camera could not be opened (no picture); 1: no camera permission. */
    public int getErrorCode() {
        return mErrorCode;
    }

    public void open() {
        restartScanDelay(0);
    }

    public void restartScanDelay(long delay) {
        removeCallbacks(mScan);
        postDelayed(mScan, delay);
    }

    /** 1: light on, 2: light off. */
    public void setAmbientLightMode(int mode) {
        mAmbientLightMode = mode;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        open();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScan);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (mPicture != null && !mPicture.isRecycled()) {
            float scale = Math.max((float) getWidth() / mPicture.getWidth(), (float) getHeight() / mPicture.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate((getWidth() - mPicture.getWidth() * scale) / 2, (getHeight() - mPicture.getHeight() * scale) / 2);
            canvas.drawBitmap(mPicture, mMatrix, null);
            if (mAmbientLightMode == 1) {
                canvas.drawColor(Color.argb(0x30, 0xFF, 0xFF, 0xFF));
            }
        }
    }

    public interface OnScanListener {
        void onError(ZxingScanView scanView);

        void onResult(ZxingScanView scanView, Result result, Bitmap barcode, float scaleFactor);
    }
}
