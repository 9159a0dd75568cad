/*
 * Screen where a logged-in user types feedback and submits it. A text watcher keeps a character
 * counter in the form "n/200" current as the text changes. Tapping okTv reads the text and a
 * cached token and, when a token is present, posts both to the feedback endpoint. The HTTP
 * callback turns the response status into a success or failure message on mHandler.
 * handleUIMessage then shows a toast for that message and closes the screen only on success.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.ROpinionBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;

import java.util.LinkedHashMap;

public class OpinionActivity extends BaseActivity {

    @BindView(R.id.opinion_et)
    EditText mOpinionEt;
    @BindView(R.id.okTv)
    TextView mOkTv;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.countTv)
    TextView mCountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setListener();
        settitles();
    }

    private void settitles() {
        mTitleTv.setText("意见反馈");
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case COUPLE_Opinion_SUCESS:
                ToastUtil.showHint(this, "意见反馈成功");
                finish();
                break;
            case COUPLE_Opinion_FAIL:
                ToastUtil.showHint(this, "意见反馈失败");
                break;
        }
    }

    private void setListener() {
        mOpinionEt.addTextChangedListener(new EditChangedListener(233) {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole current text of the field rather than reading s; for example,
                // typing a fifth character shows "5/200".
                int mLength = mOpinionEt.getText().length();
                mCountTv.setText(mLength + "/" + 200);
            }
        });
    }
    /**
     * Message codes shared between the network callback and handleUIMessage; they only need to
     * differ from each other and from other codes sent to the same handler.
     */
    private static final int COUPLE_Opinion_SUCESS = 296;
    private static final int COUPLE_Opinion_FAIL = 297;
    @OnClick({R.id.okTv, R.id.back_Ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okTv:
                // The text is sent as typed, even when it is empty; only a missing token blocks
                // the request.
                String mOpinnerStr = mOpinionEt.getText().toString();
                String mToken = Share.getString("token_cache", YIApplication.getInstance());
                if (mToken.equals("") || mToken.equals(null)) {
                    ToastUtil.showHint(this, "未登录,请先登录");
                } else {
                    sendRequest(mOpinnerStr, mToken);
                }
                break;
            case R.id.back_Ll:
                finish();
                break;
        }
    }

    /**
     * 意见反馈网络请求后台
     */
    private void sendRequest(String mOpinnerStr, String mToken) {
        // LinkedHashMap keeps the parameters in insertion order, with token before the feedback
        // text.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("clienteleIder", mOpinnerStr);

        HttpUtil.getInstance(this).doPost("https://api.example/shop/addFeedbackForm", new HttpResponse<ROpinionBean>(ROpinionBean.class) {
            @Override
            public void onSuccess(ROpinionBean rROpinionBean) {
                // Status 1 counts as success; any other status posts the failure code, with the
                // parsed bean attached to the message.
                if (rROpinionBean.getStatus() == 1) {
                    mHandler.obtainMessage(COUPLE_Opinion_SUCESS, rROpinionBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(COUPLE_Opinion_FAIL, rROpinionBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }
}
