/*
 * Month picker page. After the activity is created, it registers as the PickTimeView1 listener and
 * writes the current year-month into SelectTimeActivity's shared static time TextView. Selections
 * are formatted as a full year-month-day string, but only the year and month parts are kept in
 * public static fields and shown, so the day part is dropped.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.obranix.yet.R;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.myself.activity.SelectTimeActivity;
import com.obranix.yet.widget.time.PickTimeView1;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MonthFragment extends BaseFragment implements PickTimeView1.onSelectedChangeListener1 {



    /**
     * Zero-padded year and month of the last selection, static so other classes can read them;
     * null until onSelected runs.
     */
    public static String monthYear;
    public static String monthMonth;

    @BindView(R.id.pickDate)
    PickTimeView1 mPickDate;

    private SimpleDateFormat sdfDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPickDate.setViewType(1);
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        mPickDate.setOnSelectedChangeListener(this);
        initData();

        getCurrentTime();
    }

    private void initData() {

        mPickDate.setViewType(1);

        Integer[] leftData = new Integer[20];
        for (int i = 0; i < leftData.length; i++) {
            leftData[i] = i + 1;
        }
        Integer[] middleData = new Integer[15];
        for (int i = 0; i < middleData.length; i++) {
            middleData[i] = i + 1;
        }
        Integer[] rightData = new Integer[10];
        for (int i = 0; i < rightData.length; i++) {
            rightData[i] = i;
        }

    }

    @Override
    public void onSelected(PickTimeView1 pickTimeView, long time) {
        if (pickTimeView == mPickDate) {
            String sdfTime = sdfDate.format(time);
            String[] strArr = sdfTime.split("-");
            // Each pass assigns the same first two parts of the year-month-day string, leaving the
            // day part unused.
            for (int i = 0; i < strArr.length; i++) {
                monthYear = strArr[0];
                monthMonth = strArr[1];

            }

        }
        // Also reached when another picker calls back, reusing the stored values, which read
        // null-null before the first selection.
        SelectTimeActivity.mCurTimeTv.setText(monthYear+"-"+monthMonth);
    }



    //获取当前时间
    public  void getCurrentTime(){
        // Uses year-month rather than sdfDate's full date so the first text has the same shape
        // that onSelected shows later.
        SimpleDateFormat formatter   =   new SimpleDateFormat("yyyy-MM");
        Date curDate = new  Date(System.currentTimeMillis());//获取当前时间
        SelectTimeActivity.mCurTimeTv.setText(formatter.format(curDate));
    }


}
