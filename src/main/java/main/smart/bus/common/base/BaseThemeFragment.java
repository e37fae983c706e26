/*
 * Gives Java fragments a two-step init hook and a stored host context, which goActivity navigates
 * from.
 */
package main.smart.bus.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/** Base of the Java fragments: init() runs initData, then loadInitialData. */
public class BaseThemeFragment extends Fragment {
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // goActivity depends on this context, so call it only after onAttach, because mContext is
        // null before that.
        mContext = context;
    }

    /**
     * Runs only when a subclass calls it.
     */
    public void init() {
        initData();
        loadInitialData();
    }

    public void initData() {
    }

    public void loadInitialData() {
    }

    public void goActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(mContext);
    }
}
