package com.obranix.yet.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * @ClassName : HorizontalScorllTextView
 * @Package : com.obranix.yet.widget
 * @Description : 跑马灯TextView, a single line that scrolls without end, focused or not
 */

public class HorizontalScorllTextView extends AppCompatTextView {

    public HorizontalScorllTextView(Context context) {
        this(context, null);
    }

    public HorizontalScorllTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HorizontalScorllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * A marquee only runs in a focused TextView.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
