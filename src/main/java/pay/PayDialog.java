/*
 * A Dialog subclass that builds its content in showAt: a title row, then one clickable row per pay
 * type. The window is placed at the bottom and sized to the anchor's width. Tapping a row
 * dismisses the dialog and then passes that row's label to the listener. The setters must be
 * called before showAt, which reads them when it builds the rows.
 */
package pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The ways to pay at the bottom of the screen; the listener gets the label of the one chosen. */
public class PayDialog extends Dialog {

    public interface PayListener {
        void onPay(String payType);
    }

    private String title = "";
    /**
     * The empty default means showAt with no list set shows only the title row.
     */
    private List<String> payTypes = new ArrayList<>();
    private PayListener listener;

    public PayDialog(Context context) {
        super(context);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setPayTypes(List<String> payTypes) {
        this.payTypes = payTypes;
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces the whole content with rows built from the current values.
     */
    public void showAt(View anchor) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The title row has no click listener.
        content.addView(row(title, null));
        for (String type : payTypes) {
            content.addView(row(type, v -> {
                // The dialog closes first, then the listener gets the label of the tapped row.
                dismiss();
                if (listener != null) listener.onPay(type);
            }));
        }
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        // The width follows the anchor, for example 1080 pixels for an anchor 1080 pixels wide; an
        // anchor that has not been laid out yet has width 0 and gets the full width.
        getWindow().setLayout(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    private TextView row(String text, View.OnClickListener click) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 36, 0, 36);
        row.setOnClickListener(click);
        return row;
    }
}
