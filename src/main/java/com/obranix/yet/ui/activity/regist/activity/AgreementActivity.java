/*
 * Shows the withdrawal agreement screen: onCreate sets the layout and status bar color, then
 * setTexts fills the title and two items with partly colored text, and the back row closes the
 * screen.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

/** 提现协议
 */

public class AgreementActivity extends BaseActivity {
    /**
     * These fields are package-private so AgreementActivity_ViewBinding, in the same package, can
     * assign and clear them directly.
     */
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.item2)
    TextView mItem2;
    @BindView(R.id.item3)
    TextView mItem3;

    /**
     * setTexts writes to bound views, so it must run after setContentView and after the fields are
     * bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setTexts();
    }

    /**
     * Each item is built from a green highlighted part and a dark grey remainder inside font color
     * tags. Html.fromHtml turns the joined markup into styled text before it is set.
     */
    private void setTexts() {
        mTitleTv.setText("提现协议");
        String item2Start = "2.每天最多提现"+"<font color='#359370'>3次</font>";
        String item2End = "<font color='#343434'>,且每次不少于5元</font>";
        String item3Start="3.提现申请将在<font color='#359370'>2个工作日以内</font>";
        String item3End = "<font color='#343434'>审批,不包括申请当天(双休日,节假日顺延),提现的钱返回到您的微信零钱账号</font>";
        mItem2.setText(Html.fromHtml(item2Start + item2End));
        mItem3.setText(Html.fromHtml(item3Start+item3End));
    }

    /**
     * Only back_Ll has a click binding, so the default branch is not reached through it.
     */
    @OnClick({R.id.back_Ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            default:
                break;
        }
    }
}
