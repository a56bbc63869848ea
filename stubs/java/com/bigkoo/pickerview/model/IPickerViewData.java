package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView's IPickerViewData (not served): an option that gives the text
 * the picker shows for it. Options of other types show their toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
