package am.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * @ClassName : DoubleCircleDrawable
 * @Package : am.drawable
 * @Description : Stand-in for the am.drawable library's DoubleCircleDrawable: two white circles, a ring
 * round a dot, 48dp across.
 */
public class DoubleCircleDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public DoubleCircleDrawable(float density) {
        mDensity = density;
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(2 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius - mDensity, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius / 3, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (48 * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (48 * mDensity);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
