package main.smart.bus.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Star rating of a driver; the rating is reported as a percentage of the full stars. */
public class RatingView extends RatingBar {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCompelete() {
        return String.valueOf(Math.round(getRating() * 100 / getNumStars()));
    }
}
