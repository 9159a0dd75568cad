package com.obranix.yet.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @ClassName : EditChangedListener
 * @Package : com.obranix.yet.widget
 * @Description : 输入框监听, a TextWatcher whose methods do nothing; callers override the ones
 * they need. The flag only tells the watchers apart and has no effect on the text.
 */

public class EditChangedListener implements TextWatcher {

    protected final int mFlag;

    public EditChangedListener(int flag) {
        this.mFlag = flag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
