/*
 * Lets the user pick a year with a PickTimeView and shows it in SelectTimeActivity's static
 * current-time text view. onActivityCreated sets up the picker, registers this fragment as its
 * listener, and then writes the current year into that view. Each later selection formats the
 * picked millisecond value as yyyy-MM-dd, keeps the year part in the static mYear, and writes it
 * to the same view. SelectTimeActivity.mCurTimeTv must already hold a view when these calls run.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.obranix.yet.R;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.myself.activity.SelectTimeActivity;
import com.obranix.yet.widget.time.PickTimeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YearFragment extends BaseFragment implements PickTimeView.onSelectedChangeListener{

    @BindView(R.id.pickDate)
    PickTimeView mPickDate;
    /**
     * Formats picker values as yyyy-MM-dd. It is created in onActivityCreated, so onSelected
     * depends on that having run first.
     */
    private SimpleDateFormat sdfDate;
    /**
     * Static, so the last chosen year is shared by every instance and can be read from other
     * classes. It stays null until mPickDate reports its first selection.
     */
    public static String mYear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_year;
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
        Integer[] panlFirst = new Integer[20];
        for (int i = 0; i < panlFirst.length; i++) {
            panlFirst[i]=i + 1;
        }
        Integer[] panlSecond = new Integer[15];
        for (int i = 0; i < panlSecond.length; i++) {
            panlSecond[i] = i + 1;
        }
        Integer[] panlThird = new Integer[10];
        for (int i = 0; i < panlThird.length; i++) {
            panlThird[i] = i;
        }
    }


    /**
     * 滚动选择回调
     */
    @Override
    public void onSelected(PickTimeView pickTimeView, long val) {
        if (pickTimeView == mPickDate) {

            // A yyyy-MM-dd string splits on '-' into year, month and day, and element 0 is the
            // four-digit year that is kept.
            String dateStr =sdfDate .format(val);
            String splitStr[] = dateStr.split("-");
            for (int i = 0; i <splitStr.length ; i++) {
                mYear =splitStr[0];
            }
        }
        // This runs for any source picker. If the source was not mPickDate, the previous mYear,
        // possibly null, is shown.
        SelectTimeActivity.mCurTimeTv.setText(mYear);
    }
    public void getCurrentTime()
    {
        // The year-only pattern makes the initial text match the form onSelected writes later.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        SelectTimeActivity.mCurTimeTv.setText(simpleDateFormat.format(date));
    }
}
