/*
 * Abstract fragment that inflates the layout named by getLayoutId, binds ButterKnife fields to it
 * and creates a loading dialog that onDestroy dismisses if it is still showing. Messages sent to
 * mHandler reach handleUIMessage, which subclasses override. The handler reaches the fragment only
 * through a weak reference.
 */
package com.obranix.yet.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obranix.yet.app.YIApplication;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.widget.dialog.DelayLoadDialog;

import java.lang.ref.WeakReference;

/**
 * @ClassName : BaseFragment
 * @Package : com.obranix.yet.base.fragment
 * @Description : 基Fragment类
 */

public abstract class BaseFragment extends Fragment {

    protected Logger logger = new Logger(this.getClass().getSimpleName());

    protected final int REQUEST_LOGIN_OVERTIME = 33;

    protected Handler mHandler = new BaseFHandler(this);
    /**
     * Static nested class with only a weak reference, so queued messages do not keep the fragment
     * from being collected; once it is collected, messages are dropped.
     */
    private static class BaseFHandler extends Handler {
        private final WeakReference<BaseFragment> mfragment ;

        private BaseFHandler(BaseFragment fragment){
            mfragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if(mfragment.get() != null){
                mfragment.get().handleUIMessage(msg);
            }
        }
    }
    /**
     * 自定义加载dialog
     */
    protected DelayLoadDialog mLoadDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 引入布局 ID
        View view = inflater.inflate(getLayoutId(), container, false);
        // Built on the application context and recreated each time the view is created, replacing
        // the earlier instance.
        mLoadDialog = new DelayLoadDialog(YIApplication.getInstance());
        // 绑定View
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 返回布局 ID
     * @return ---布局ID
     */
    public abstract int getLayoutId();

    /**
     * Does nothing by default; it runs on the looper thread that was current when the fragment was
     * constructed.
     */
    protected void handleUIMessage(Message msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mLoadDialog != null && mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
        }
    }
}
