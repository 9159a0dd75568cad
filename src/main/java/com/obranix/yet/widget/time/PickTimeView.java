/*
 * Lays NumberPicker wheels side by side for the year and, depending on the column count, month and
 * day, each followed by a unit label, and keeps the picked date in one Calendar. Any wheel change
 * writes all wheel values back into that Calendar, shrinks the day wheel to the month's length and
 * passes the epoch milliseconds to onTimeSelected, which the subclasses override to reach their
 * own listener. The column count is fixed at construction, while setViewType rebuilds the wheels
 * from the Calendar.
 */
package com.obranix.yet.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * @ClassName : PickTimeView
 * @Package : com.obranix.yet.widget.time
 * @Description : 年份选择滚轮. Built from NumberPicker wheels; every scroll reports the picked date
 * as epoch milliseconds. PickTimeView1 adds the month wheel, PickTimeView2 the month and day wheels.
 */

public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    /**
     * Date wheels: year, plus month and day in the subclasses.
     */
    public static final int TYPE_PICK_DATE = 1;

    /**
     * With current year Y the year wheel runs from Y-30 up to Y, so later years cannot be picked.
     */
    private static final int YEAR_SPAN = 30;

    /**
     * 1 = year, 2 = year and month, 3 = year, month and day.
     */
    private final int mColumns;
    /**
     * Starts at the current time and holds the picked date between changes; only date fields are
     * ever set, so its time of day stays as it was at creation and shows in the reported
     * milliseconds.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private int mViewType = TYPE_PICK_DATE;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;

    private onSelectedChangeListener mListener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 1);
    }

    /**
     * Package-private: the public constructors pass 1 column, the subclasses in this package pass
     * 2 or 3.
     */
    PickTimeView(Context context, AttributeSet attrs, int defStyleAttr, int columns) {
        super(context, attrs, defStyleAttr);
        mColumns = columns;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildWheels();
    }

    /**
     * Rebuilds the wheels for the given type, keeping the picked date.
     */
    public void setViewType(int type) {
        mViewType = type;
        buildWheels();
    }

    /**
     * Used only by the base onTimeSelected; the subclasses override that method and report through
     * their own listener fields instead.
     */
    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }

    private void buildWheels() {
        removeAllViews();
        mYearPicker = null;
        mMonthPicker = null;
        mDayPicker = null;
        // Any type other than TYPE_PICK_DATE leaves the view empty, with all three wheel fields
        // null.
        if (mViewType != TYPE_PICK_DATE) {
            return;
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearPicker = addWheel(thisYear - YEAR_SPAN, thisYear, mCalendar.get(Calendar.YEAR), "年");
        if (mColumns >= 2) {
            mMonthPicker = addWheel(1, 12, mCalendar.get(Calendar.MONTH) + 1, "月");
        }
        if (mColumns >= 3) {
            // The day range comes from the Calendar's current month, e.g. 1 to 29 for February of
            // a leap year.
            mDayPicker = addWheel(1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), "日");
        }
    }

    private NumberPicker addWheel(int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value into range, so a stored year older than the window shows the
        // oldest year instead.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Without wrapping, scrolling stops at the ends instead of jumping from 12 back to 1.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // bringing up the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView unitTv = new TextView(getContext());
        unitTv.setText(unit);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 8;
        params.rightMargin = 24;
        addView(unitTv, params);
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Setting the day to 1 first stops a long day from rolling into the next month, e.g. 31
        // March moved to April would otherwise become 1 May.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, mYearPicker.getValue());
        if (mMonthPicker != null) {
            mCalendar.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        }
        if (mDayPicker != null) {
            // The day wheel follows the length of the picked month.
            int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Example: day 31 with April picked gives maxDay 30, so the wheel and the Calendar
            // both move to 30.
            int day = Math.min(mDayPicker.getValue(), maxDay);
            mDayPicker.setMaxValue(maxDay);
            mDayPicker.setValue(day);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
        onTimeSelected(mCalendar.getTimeInMillis());
    }

    /**
     * Hands the picked date to this view's listener.
     */
    void onTimeSelected(long timeMillis) {
        if (mListener != null) {
            mListener.onSelected(this, timeMillis);
        }
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }
}
