package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Replacement for Android-PickerView (not served by the registries here): the chosen time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
