/*
 * Lets the user pick a time granularity and returns the chosen value to the caller. Three tabs
 * (year, month, day) each swap a matching fragment into fg_bill_content and restyle themselves as
 * selected. The current value lives in the static mCurTimeTv, which starts as the current year.
 * Confirming returns that label's text under "backString" with result code 1, while going back
 * sets no result. Both paths record the outcome in the public static flags isResult and isBack.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.fragment.myself.fragment.DayFragment;
import com.obranix.yet.ui.fragment.myself.fragment.MonthFragment;
import com.obranix.yet.ui.fragment.myself.fragment.YearFragment;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectTimeActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.yearTv)
    TextView mYearTv;
    @BindView(R.id.monthTv)
    TextView mMonthTv;
    @BindView(R.id.dayTv)
    TextView mDayTv;
    @BindView(R.id.time2Ll)
    LinearLayout mTime2Ll;
    @BindView(R.id.fg_bill_content)
    LinearLayout mFgBillContent;
    @BindView(R.id.contentLl)
    LinearLayout mContentLl;
    @BindView(R.id.okTv)
    TextView mOkTv;
    /**
     * Public and static, so any class can read or set the shown value; it is assigned by
     * findViewById in onCreate rather than by the ButterKnife binding, so unbind does not clear
     * it.
     */
    public static TextView mCurTimeTv;
    /**
     * Outcome flags: back sets isBack true and isResult false, and okTv sets the reverse; being
     * static, both keep their values after this activity finishes until something sets them again.
     */
    public static boolean isBack= false;
    public static boolean isResult = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_time);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // The label must exist before getCurrentTime writes to it, so this lookup runs after
        // setContentView and before that call.
        mCurTimeTv = findViewById(R.id.curTimeTv);
        // Year is the initial tab: its selected style and YearFragment are applied directly,
        // because no click has run clearBg yet.
        mYearTv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.btn_selected_bg));
        mYearTv.setTextColor(getResColor(R.color.status_clolor));
        showTopBar(new YearFragment());
        getCurrentTime();
    }

    private void showTopBar(Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fg_bill_content, f);
        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved, at the cost that the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.back_Ll, R.id.yearTv, R.id.monthTv, R.id.dayTv, R.id.okTv})
    public void onClick(View view) {
        // Every click first resets all three tabs to unselected, so after a tab click exactly that
        // tab is styled as selected; back and okTv also clear the styling before finishing.
        clearBg();
        switch (view.getId()) {
            case R.id.back_Ll:
                isResult = false;
                isBack = true;
                finish();
                break;
            case R.id.yearTv:
                mYearTv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.btn_selected_bg));
                mYearTv.setTextColor(getResColor(R.color.status_clolor));
                showTopBar(new YearFragment());
                break;
            case R.id.monthTv:
                mMonthTv.setTextColor(getResColor(R.color.status_clolor));
                mMonthTv.setBackground(getResources().getDrawable(R.mipmap.btn_selected_bg));
                showTopBar(new MonthFragment());
                break;
            case R.id.dayTv:
                mDayTv.setTextColor(getResColor(R.color.status_clolor));
                mDayTv.setBackground(getResources().getDrawable(R.mipmap.btn_selected_bg));
                showTopBar(new DayFragment());
                break;
            case R.id.okTv:
                isResult = true;
                isBack = false;
                // Returns whatever text the label holds, for example the four-digit year set by
                // getCurrentTime if nothing else has changed it.
                String mCurTimeStr = mCurTimeTv.getText().toString();
                Intent intentTemp = new Intent();
                intentTemp.putExtra("backString", mCurTimeStr);
                // A caller that used startActivityForResult receives result code 1 with the
                // backString extra.
                setResult(1, intentTemp);
                finish();
                break;
            default:
                break;
        }
    }

    private void clearBg() {
        mYearTv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected_bg));
        mMonthTv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected_bg));
        mDayTv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected_bg));
        mYearTv.setTextColor(getResColor(R.color.black));
        mMonthTv.setTextColor(getResColor(R.color.black));
        mDayTv.setTextColor(getResColor(R.color.black));
    }

    public void getCurrentTime() {
        // Formats the current time as a four-digit year only, using the default time zone and
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        mCurTimeTv.setText(simpleDateFormat.format(date));
    }
}
