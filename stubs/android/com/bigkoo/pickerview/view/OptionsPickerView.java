package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Replacement for Android-PickerView (not served by the registries here): one wheel of options
 * with cancel and confirm; confirm reports the chosen row.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    private final int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cancelable, int outSideColor, int selectOption) {
        super(context, cancelable);
        this.selectOption = selectOption;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(outSideColor));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // Confirm reports the wheel's row as the first option and always 0 for the second and
        // third, unlike the library's linked columns.
        LinearLayout buttons = buttons(v -> listener.onOptionsSelect(getWheel().getValue(), 0, 0, v));
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(buttons);
        content.addView(wheel, new LinearLayout.LayoutParams(-1, -2, Gravity.CENTER));
        dialogContainer.addView(content);
    }

    public NumberPicker getWheel() {
        return wheel;
    }

    public void setPicker(List<T> options1Items) {
        String[] labels = new String[options1Items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(options1Items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selectOption, labels.length - 1)));
    }

    /** This replacement shows the first column only. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        setPicker(options1Items);
    }
}
