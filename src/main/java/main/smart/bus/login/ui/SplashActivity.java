/*
 * Entry screen that decides where the app goes at launch. With no stored privacy agreement it
 * routes to the agreement screen. Otherwise it polls GlobalData every 30 ms through a
 * self-rescheduling handler message until the configuration reports success, then routes to the
 * advert or guide screen and finishes.
 */
package main.smart.bus.login.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.hengyu.common.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

import main.smart.bus.common.base.BaseOldActivity;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.util.AppInitHelper;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseOldActivity {

    /**
     * The handler holds this activity only through a weak reference, so a queued delayed message
     * does not keep a destroyed activity alive.
     */
    public Handler handler = new SplashHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(getWindow(),true);
        StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        // 检查隐私协议
        if (!AppInitHelper.isPrivacyAgreed()) {
            goActivity("/login/PrivacyAgreement");
            finish();
        } else {
            waitForConfig();
        }
    }

    /**
     * Each call either ends polling by navigating or queues exactly one message 1001.
     * SplashHandler calls back into this method, which forms the 30 ms loop.
     */
    public final void waitForConfig() {
        // 如果配置已加载则直接进入下一屏幕
        if (GlobalData.INSTANCE.getConfigSuccess()) {
            enterNextScreen();
        } else {
            // 30毫秒后再次检查配置
            handler.sendEmptyMessageDelayed(1001, 30);
        }
    }

    @SuppressLint("HandlerLeak")
    public static class SplashHandler extends Handler{

        public final WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1001 is handled. If the activity has already been collected, the poll
            // stops silently instead of rescheduling.
            if (msg.what == 1001 && activityRef != null && activityRef.get() != null) {
                activityRef.get().waitForConfig();
            }
        }
    }

    public final void enterNextScreen() {
        if(GlobalData.INSTANCE.showAdvert()){
            goActivity("/login/advert");
        }else{
            goActivity("/login/guide");
        }
        // Pending messages are cleared after finish so that an already queued poll cannot navigate
        // a second time.
        finish();
        // 确保取消挂起的回调和消息
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Clearing and then dropping the handler stops any queued poll from reaching
            // waitForConfig after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

}
