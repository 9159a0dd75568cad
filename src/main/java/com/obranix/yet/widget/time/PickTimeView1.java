/*
 * Year-and-month variant: passes 2 columns to the base constructor and sends each picked date, as
 * epoch milliseconds, to its own listener type, which receives the view typed as PickTimeView1.
 */
package com.obranix.yet.widget.time;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @ClassName : PickTimeView1
 * @Package : com.obranix.yet.widget.time
 * @Description : 年月选择滚轮
 */

public class PickTimeView1 extends PickTimeView {

    private onSelectedChangeListener1 mListener1;

    public PickTimeView1(Context context) {
        this(context, null);
    }

    public PickTimeView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickTimeView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 2);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener1 listener) {
        mListener1 = listener;
    }

    /**
     * Replaces the base method without calling it, so only the listener set through this class's
     * setter hears of changes.
     */
    @Override
    void onTimeSelected(long timeMillis) {
        if (mListener1 != null) {
            mListener1.onSelected(this, timeMillis);
        }
    }

    public interface onSelectedChangeListener1 {
        void onSelected(PickTimeView1 view, long timeMillis);
    }
}
