/*
 * Reserves a gap after each RecyclerView item in getItemOffsets and then fills that gap with a
 * solid rectangle in onDraw, so both methods must agree on the same side and thickness. Any
 * orientation other than OrientationHelper.VERTICAL is treated as horizontal.
 */
package com.obranix.yet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @ClassName : RecyclerViewDivider
 * @Package : com.obranix.yet.widget
 * @Description : 分割线. VERTICAL draws a line under every item, HORIZONTAL a line to the right of
 * every item; both together draw grid lines.
 */

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Thickness in px of both the reserved gap and the painted rectangle.
     */
    private final int mDividerHeight;
    private final Paint mPaint;

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == OrientationHelper.VERTICAL) {
            // Vertical lists get the gap below the item; every other orientation value puts it on
            // the right.
            outRect.bottom += mDividerHeight;
        } else {
            outRect.right += mDividerHeight;
        }
    }

    /**
     * Only the children currently laid out are drawn, one rectangle each, including the last item.
     * Each rectangle starts just past the child's bottom or right margin so it lands in the gap
     * made by getItemOffsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == OrientationHelper.VERTICAL) {
                // Example: a child with bottom 200, bottomMargin 10 and a 2px divider gets a
                // rectangle from y 210 to 212, spanning the child's left to right.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
