/*
 * Clips ImageView drawing to a circle centred in the view, whose diameter is the view's shorter
 * side; the path is rebuilt on each draw, so size changes are followed.
 */
package com.obranix.yet.widget.cusimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * @ClassName : RoundImageView
 * @Package : com.obranix.yet.widget.cusimg
 * @Description : 圆形头像, shows its drawable clipped to the largest centred circle
 */

public class RoundImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // Float division keeps a half-pixel centre for odd sizes, e.g. a 101x80 view gives centre
        // (50.5, 40) and radius 40.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        // The clip lasts only until restoreToCount, so only the image is trimmed.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
