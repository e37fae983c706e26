/*
 * Shows a dialog at the bottom of the screen, built fresh on each show call, with a take-photo row
 * when type is 1 and then choose-picture and cancel rows. Tapping any row, cancel included,
 * dismisses the dialog and passes that row's label text to the listener. Callers therefore tell
 * options apart by comparing against the same string resources. Type and listener are read when
 * the dialog is shown and when a row is tapped, so set them before showing.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import main.smart.bus.common.R;

/**
 * The picture-source popup at the bottom of the screen: "take photo" (type 1 only) and "choose
 * from album"; the listener gets the label of the chosen one.
 */
public class PictureSourcePopup {

    public interface OnOptionListener {
        void onOption(String option);
    }

    private final Activity activity;
    /**
     * Defaults to 0, which leaves out the take-photo row; only the value 1 adds it.
     */
    private int type;
    private OnOptionListener listener;

    public PictureSourcePopup(Activity activity) {
        this.activity = activity;
    }

    public void setOnOptionListener(OnOptionListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void show(View anchor) {
        Dialog dialog = new Dialog(activity);
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        if (type == 1) addOption(dialog, options, activity.getString(R.string.take_phone));
        addOption(dialog, options, activity.getString(R.string.select_picture));
        addOption(dialog, options, activity.getString(R.string.cancel));
        dialog.setContentView(options);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Matches the anchor's width once it has been laid out; an anchor whose width is still 0
        // gives a full-width window instead.
        window.setLayout(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void addOption(Dialog dialog, LinearLayout options, String label) {
        TextView option = new TextView(activity);
        option.setText(label);
        option.setTextSize(16);
        option.setGravity(Gravity.CENTER);
        // Padding values are in raw pixels, not dp.
        option.setPadding(0, 36, 0, 36);
        option.setOnClickListener(v -> {
            dialog.dismiss();
            // The label is the resource text itself, so it changes with the app's language.
            if (listener != null) listener.onOption(label);
        });
        options.addView(option);
    }
}
