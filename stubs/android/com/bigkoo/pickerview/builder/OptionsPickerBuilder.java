package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Replacement for Android-PickerView (not served by the registries here): builds an options picker. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int outSideColor = 0x60000000;
    private boolean cancelable = true;
    private int selectOption;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The platform wheel draws its own divider. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** The platform wheel keeps its own text size. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** The row selected when the picker opens. */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOption = option1;
        return this;
    }

    /** The platform buttons keep their own colours. */
    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    /** The platform buttons keep their own colours. */
    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    /** The platform wheel keeps its own text colour. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The wheel has no unit labels here, so centring them changes nothing. */
    public OptionsPickerBuilder isCenterLabel(boolean center) {
        return this;
    }

    /** This replacement always shows its picker in a dialog. */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, cancelable, outSideColor, selectOption);
    }
}
