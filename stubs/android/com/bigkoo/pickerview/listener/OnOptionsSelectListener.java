package com.bigkoo.pickerview.listener;

import android.view.View;

/** Replacement for Android-PickerView (not served by the registries here): the chosen rows. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
