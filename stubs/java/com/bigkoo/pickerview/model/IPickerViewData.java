package com.bigkoo.pickerview.model;

/**
 * @ClassName : IPickerViewData
 * @Package : com.bigkoo.pickerview.model
 * @Description : Stand-in for Android-PickerView's IPickerViewData: an option that gives its own label.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
