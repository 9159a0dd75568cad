/*
 * Result-details screen with a back button and one action that opens WithrdawActivity. onCreate
 * inflates the layout and sets the title. onViewClicked handles both clickable views and tells
 * them apart by id.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

public class ScheduProgressActivity extends BaseActivity {


    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.check_reim_tv)
    TextView mCheckReimTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedu_progress);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setTitles();
    }

    private void setTitles() {
        mTitleTv.setText("结果的详情");
    }


    @OnClick({R.id.back_Ll, R.id.check_reim_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            // The next screen receives the transaction type 1 and the water id cached in Share
            // under mWaterId, each stored under one of WithrdawActivity's own key constants.
            case R.id.check_reim_tv:
                 Intent intent=new Intent(ScheduProgressActivity.this,WithrdawActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt(WithrdawActivity.TRANSACTIONType,1);
                bundle.putInt(WithrdawActivity.WaterID, Share.getInt("mWaterId",YIApplication.getInstance()));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
