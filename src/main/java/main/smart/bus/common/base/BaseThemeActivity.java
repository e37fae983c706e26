package main.smart.bus.common.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hengyu.common.utils.StatusBarUtils;
import com.hengyu.common.utils.ToastKt;

import main.smart.bus.common.view.TipsDialog;

/**
 * Base of the Java screens with a view model: the subclass sets its content and view model, then
 * calls init(), which runs the hooks in order.
 */
public class BaseThemeActivity extends BaseOldActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(getWindow(), true);
    }

    public void init() {
        initParam();
        initView();
        initData();
        initEvent();
        initRequest();
        loadInitialData();
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    public void initRequest() {
    }

    public void loadInitialData() {
    }

    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }

    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        return createViewModel(cls);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /** Explains a refused permission; confirming opens the app's settings to grant it there. */
    public void showPermissionTips(String msg) {
        TipsDialog dialog = new TipsDialog(this, result -> {
            if (result == 1) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
            }
            return null;
        });
        dialog.setMsg(msg);
        dialog.setDetermine("去设置");
        dialog.show();
    }

    public void showMessageRes(int msgId) {
        showMessage(getString(msgId));
    }

    /** Opens the screen at path for a result that comes back with requestCode. */
    public void startActivityForResult(Activity activity, String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    public void showToast(String msg) {
        ToastKt.toast(msg);
    }

    public void showErrorTip(int msgId) {
        showToast(getString(msgId));
    }
}
