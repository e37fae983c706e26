package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Replacement for Android-PickerView (not served by the registries here): one wheel for each of
 * year, month, day, hour, minute and second that the type shows; confirm reports the time.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int bgColor) {
        super(context, true);
        Calendar now = Calendar.getInstance();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(bgColor);
        LinearLayout buttons = buttons(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(now.get(Calendar.YEAR), 0, 1);
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null) picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
            listener.onTimeSelect(picked.getTime(), v);
        });
        content.addView(buttons);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        content.addView(row);
        dialogContainer.addView(content);
    }

    /** The wheels of year, month (1 to 12), day, hour, minute and second; null where not shown. */
    public NumberPicker[] getWheels() {
        return wheels;
    }
}
