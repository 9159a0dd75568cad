/*
 * Clips the image view's normal drawing to a circle or a rounded rectangle that fills the view.
 * The shape is rebuilt in every onDraw from the current size, type and radius, so the setters only
 * store the value and call invalidate.
 */
package com.obranix.yet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * @ClassName : ZQImageViewRoundOval
 * @Package : com.obranix.yet.widget
 * @Description : 圆形或圆角图片, clipping whatever drawable it shows
 */

public class ZQImageViewRoundOval extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Any value other than TYPE_ROUND draws the circle.
     */
    private int mType = TYPE_CIRCLE;
    /**
     * Corner radius in px for TYPE_ROUND.
     */
    private int mRoundRadius = 10;
    /**
     * Reused across draws and reset before each rebuild, so onDraw allocates no new path.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        if (mType == TYPE_ROUND) {
            mClipPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            // The circle takes the shorter side as its diameter, e.g. a 200x120 view gives radius
            // 60 centred at (100, 60).
            mClipPath.addCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2, Path.Direction.CW);
        }
        // Saving and restoring around the clip limits it to the image's own drawing, so later
        // drawing on this canvas is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
