/*
 * Base for screens that set their own content view. It adds goActivity, which opens another screen
 * by its ARouter path with optional extras.
 */
package main.smart.bus.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Base of the plain (non-binding) screens: opens other screens by their route. */
public class BaseOldActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void goActivity(String path) {
        goActivity(path, null);
    }

    public void goActivity(String path, Bundle extras) {
        // navigation(this) starts the target from this activity with no request code, so no result
        // comes back here.
        ARouter.getInstance().build(path).with(extras).navigation(this);
    }
}
