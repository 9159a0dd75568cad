/*
 * Fragment that hands the fragment_live layout to BaseFragment through getLayoutId. Its extra
 * constructor stores the host activity, and the ValidFragment suppression silences lint's warning
 * about that non-default constructor.
 */
package com.obranix.yet.ui.fragment.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.obranix.yet.R;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

@SuppressLint ("ValidFragment")
public class LiveFragment extends BaseFragment {
    private Activity mAct;


    public LiveFragment() {
    }

    public LiveFragment(Main2Activity act) {
        mAct = act;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }
}
