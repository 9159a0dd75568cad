package am.widget.zxingscanview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName : ZxingForegroundView
 * @Package : am.widget.zxingscanview
 * @Description : Stand-in for the ZxingScanView library's foreground view: in mode 0 it draws the open
 * drawable in its centre over the scan view; in mode 1 (error) it covers the scan view.
 */
public class ZxingForegroundView extends View {

    private Drawable mOpenDrawable;
    private int mMode;

    public ZxingForegroundView(Context context) {
        super(context);
    }

    public ZxingForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenDrawable(Drawable drawable) {
        mOpenDrawable = drawable;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMode == 1) {
            canvas.drawColor(Color.argb(0xCC, 0, 0, 0));
        } else if (mOpenDrawable != null) {
            int left = (getWidth() - mOpenDrawable.getIntrinsicWidth()) / 2;
            int top = (getHeight() - mOpenDrawable.getIntrinsicHeight()) / 2;
            mOpenDrawable.setBounds(left, top, left + mOpenDrawable.getIntrinsicWidth(), top + mOpenDrawable.getIntrinsicHeight());
            mOpenDrawable.draw(canvas);
        }
    }
}
