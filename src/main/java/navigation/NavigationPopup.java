/*
 * Builds a bottom dialog holding a title row, one row per map name and a cancel row. show reads
 * the title, list and listeners when it builds the rows, so the setters must be called first.
 * Because the dismiss listener fires on every close, the cancel listener runs after a map is
 * chosen as well as after the cancel row or the back key.
 */
package navigation;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Chooses the map app to navigate with; the listener gets its name, and the cancel listener is told whenever the popup closes. */
public class NavigationPopup {

    public interface NavigationListener {
        void onNavigation(String mapName);
    }

    public interface CancelListener {
        void onCancel();
    }

    private final Activity activity;
    private final Dialog dialog;
    private String title = "";
    /**
     * The empty default means show with no list set gives only the title and cancel rows.
     */
    private List<String> mapList = new ArrayList<>();
    private NavigationListener navigationListener;
    private CancelListener cancelListener;

    public NavigationPopup(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        // Tied to dismiss rather than cancel, so every way of closing reaches the cancel listener.
        dialog.setOnDismissListener(d -> {
            if (cancelListener != null) cancelListener.onCancel();
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMapList(List<String> mapList) {
        this.mapList = mapList;
    }

    public void setNavigationListener(NavigationListener listener) {
        navigationListener = listener;
    }

    public void setOnCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Rebuilds the content from the current values on every call.
     */
    public void show(View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The title row has a null click listener.
        content.addView(row(title, null));
        for (String map : mapList) {
            // Each row captures its own map name, which is passed to the listener after the dialog
            // is dismissed.
            content.addView(row(map, v -> {
                dialog.dismiss();
                if (navigationListener != null) navigationListener.onNavigation(map);
            }));
        }
        // cancel also ends in a dismiss, so it reaches the same dismiss listener.
        content.addView(row("取消", v -> dialog.cancel()));
        dialog.setContentView(content);
        // Gravity is set on the window so the list sits at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private TextView row(String text, View.OnClickListener click) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // 36 pixels above and below each row, not scaled by density.
        row.setPadding(0, 36, 0, 36);
        row.setOnClickListener(click);
        return row;
    }
}
