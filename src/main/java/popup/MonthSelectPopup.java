/*
 * Builds a dialog pinned to the bottom of the screen, with one checkbox per offered month string
 * in a scroll list above a confirm button. Each new tick is counted against maxCount over all
 * boxes, and a tick past the limit is undone with a toast. Confirm dismisses the dialog and, if a
 * listener is set, hands it the ticked months grouped into YearBean objects. Years are sorted by
 * their text, and months keep list order within each year. The boxes list is the one state shared
 * by the tick check and the grouping.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hengyu.common.utils.ToastKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import picker.YearBean;

/**
 * Picks up to maxCount of the offered months ("yyyy-MM"); confirm reports them grouped by year,
 * in order.
 */
public class MonthSelectPopup extends Dialog {

    public interface OnDetermineClickListener {
        void onDetermine(List<YearBean> data);
    }

    /**
     * Kept in the same order as the months passed in, which is the order months come out in within
     * each year.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private OnDetermineClickListener listener;

    public MonthSelectPopup(Activity activity, List<String> months, Integer maxCount) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // A null month list gives an empty dialog with only the confirm button, and confirm then
        // reports an empty list.
        for (String month : months == null ? new ArrayList<String>() : months) {
            CheckBox box = new CheckBox(activity);
            box.setText(month);
            box.setOnCheckedChangeListener((view, checked) -> {
                // checkedCount already includes the box just ticked, so with maxCount 3 the fourth
                // tick counts 4 and is undone. Undoing fires this listener again with checked
                // false, which passes straight through. A null maxCount means no limit.
                if (checked && maxCount != null && checkedCount() > maxCount) {
                    view.setChecked(false);
                    ToastKt.toast("最多可选" + maxCount + "个月");
                }
            });
            boxes.add(box);
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        Button determine = new Button(activity);
        determine.setText("确定");
        determine.setOnClickListener(v -> {
            // Dismissed before the callback runs, so the listener sees the dialog already closed.
            dismiss();
            if (listener != null) listener.onDetermine(picked());
        });
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Width -1 is MATCH_PARENT; height 0 with weight 1 makes the scroll list take the space
        // left over, so a long list doesn't push the confirm button off screen.
        content.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        content.addView(determine);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setDetermineClickListener(OnDetermineClickListener listener) {
        this.listener = listener;
    }

    private int checkedCount() {
        int n = 0;
        for (CheckBox box : boxes) if (box.isChecked()) n++;
        return n;
    }

    private List<YearBean> picked() {
        // A TreeMap orders years by their string key, so "2025" comes before "2026".
        Map<String, List<YearBean.MonthBean>> years = new TreeMap<>();
        for (CheckBox box : boxes) {
            if (!box.isChecked()) continue;
            // The box text must be "year-month" with a numeric month. For "2026-01", the year key
            // is "2026" and the month is "1", because parseInt drops the leading zero.
            String[] yearMonth = box.getText().toString().split("-");
            years.computeIfAbsent(yearMonth[0], y -> new ArrayList<>()).add(new YearBean.MonthBean(String.valueOf(Integer.parseInt(yearMonth[1]))));
        }
        List<YearBean> out = new ArrayList<>();
        for (Map.Entry<String, List<YearBean.MonthBean>> year : years.entrySet()) out.add(new YearBean(year.getKey(), year.getValue()));
        return out;
    }
}
