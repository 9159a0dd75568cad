package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * @ClassName : OnOptionsSelectListener
 * @Package : com.bigkoo.pickerview.listener
 * @Description : Stand-in for Android-PickerView's OnOptionsSelectListener: gets the chosen index of
 * each column (0 for a column that is not shown) and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
