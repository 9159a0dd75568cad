/*
 * A ScrollView that takes over a touch gesture only when its movement is mostly vertical, leaving
 * horizontal drags to its children. The last touch point is kept between calls, so each move is
 * judged against the previous event rather than the first press.
 */
package com.obranix.yet.widget.ScroUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView{
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public FScrollView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction() & MotionEvent.ACTION_MASK ;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                // Passing the down event to ScrollView lets it record its starting state; its
                // result is ignored so the press still reaches the child.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // For example a step of dx 3, dy 10 is intercepted, while dx 10, dy 3 or an exact
                // tie stays with the child.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {//判断滑动方向是偏水平方向还是垂直方向，接着就可以拦截或传递了
                    intercepted = true;//垂直方向，滑动拦截
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;

        return intercepted;
    }
}
