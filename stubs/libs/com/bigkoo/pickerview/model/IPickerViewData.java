// Small stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model, 3.x); the library is not served.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
