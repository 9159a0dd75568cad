/*
 * Year, month and day variant: passes 3 columns to the base constructor and reports each picked
 * date to a listener that receives the view typed as PickTimeView2.
 */
package com.obranix.yet.widget.time;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @ClassName : PickTimeView2
 * @Package : com.obranix.yet.widget.time
 * @Description : 年月日选择滚轮
 */

public class PickTimeView2 extends PickTimeView {

    private onSelectedChangeListener mListener2;

    public PickTimeView2(Context context) {
        this(context, null);
    }

    public PickTimeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickTimeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 3);
    }

    /**
     * Inside this class onSelectedChangeListener means the nested interface below, which hides the
     * base class's interface of the same name.
     */
    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener2 = listener;
    }

    /**
     * Replaces the base method without calling it, so only mListener2 is told.
     */
    @Override
    void onTimeSelected(long timeMillis) {
        if (mListener2 != null) {
            mListener2.onSelected(this, timeMillis);
        }
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView2 view, long timeMillis);
    }
}
