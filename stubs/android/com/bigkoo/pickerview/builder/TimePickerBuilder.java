package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Replacement for Android-PickerView (not served by the registries here): builds a time picker. */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private int bgColor = 0xFFFFFFFF;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute and second the picker shows. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /** The platform buttons keep their own colours. */
    public TimePickerBuilder setSubmitColor(int color) {
        return this;
    }

    /** The platform buttons keep their own colours. */
    public TimePickerBuilder setCancelColor(int color) {
        return this;
    }

    /** The platform wheels have no title bar of their own to colour. */
    public TimePickerBuilder setTitleBgColor(int color) {
        return this;
    }

    /** The platform wheel keeps its own text size. */
    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** This replacement always shows its picker in a dialog. */
    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, bgColor);
    }
}
