/*
 * Lets the user edit their nickname. The save label sends the trimmed text with the cached token
 * to the server. Status 1 leads to handResults, which hands the entered text back to the calling
 * activity and closes; other statuses show a failure toast. The clear icon empties the field, and
 * back just finishes.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.RUpdatePhoneBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.LinkedHashMap;

public class UpdateInfoActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.edit_tv)
    TextView mEditTv;
    @BindView(R.id.amend_et)
    EditText mAmendEt;
    @BindView(R.id.vacum_iv)
    ImageView mVacumIv;
    public static String mUpdateName = "update_name";
    /**
     * What codes the request callbacks post to mHandler, matched in handleUIMessage.
     */
    private static final int UPDATE_NICK_SUCESS = 1109;
    private static final int UPDATE_NICK_FAIL = 1111;
    /**
     * Bundle key for the returned nickname in handResults; it is public static so the caller can
     * read the result with the same key.
     */
    public static String mUpdateSucessName ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        mEditTv.setText("保存");
        // The title is set only when ChangePerDataActivity.UpdateType is 1; any other value keeps
        // the layout's own title.
        if (ChangePerDataActivity.UpdateType == 1) {
            //昵称
            mTitleTv.setText("修改昵称");
        }
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case UPDATE_NICK_SUCESS:
                handResults((RUpdatePhoneBean) msg.obj);
                break;
            case UPDATE_NICK_FAIL:
                ToastUtil.showHint(this,"修改昵称失败");
                break;
        }
    }

    private void handResults(RUpdatePhoneBean obj) {
        ToastUtil.showHint(this,"修改昵称成功");
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // Reads the field again, so the returned text is untrimmed and may differ from the sent
        // name by surrounding spaces.
        bundle.putString(mUpdateSucessName,mAmendEt.getText().toString());
        intent.putExtras(bundle);
        // The caller receives result code 0 with the nickname in the intent extras.
        setResult(0,intent);
        finish();
    }

    @OnClick({R.id.back_Ll, R.id.edit_tv, R.id.vacum_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.edit_tv:
                //保存
                String mNickName = mAmendEt.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused without a request.
                if (!TextUtils.isEmpty(mNickName)) {
                    updateNick(mNickName);
                } else {
                    ToastUtil.showHint(this,"修改的昵称不能为空!!");
                }
                break;
            case R.id.vacum_iv:
                //删除
                mAmendEt.setText("");
                break;
        }
    }

    private void updateNick(String mNickName) {

        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();

        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        paramsMaps.put("newName",mNickName);
        // The response is parsed as RUpdatePhoneBean, and only its status is checked.
        HttpUtil.getInstance(this).doPost("https://www.app.example/shop/updateUserName", new HttpResponse<RUpdatePhoneBean>(RUpdatePhoneBean.class) {
            @Override
            public void onSuccess(RUpdatePhoneBean rResetPhoneBean) {
                if (rResetPhoneBean.getStatus() == 1) {
                    mHandler.obtainMessage(UPDATE_NICK_SUCESS, rResetPhoneBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(UPDATE_NICK_FAIL, rResetPhoneBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }
}
