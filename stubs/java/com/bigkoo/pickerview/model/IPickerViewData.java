// Stand-in for the Android-PickerView library's IPickerViewData interface (the library is not served).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
