/*
 * Receives Getui push callbacks. It stores the client id in GlobalData and turns JSON pass-through
 * payloads into a notification. The notification opens MyMainActivity, and every other callback is
 * left empty.
 */
package main.smart.hy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hengyu.common.base.BaseApplication;
import com.hengyu.common.utils.AndroidUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import main.smart.bus.common.config.GlobalData;
import main.smart.bus.main.ui.MyMainActivity;
import main.smart.gaoyou.R;

import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息, 以通知形式展示
 * onReceiveClientId 接收 cid
 */
public class MyIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Each callback overwrites the client id held in the shared GlobalData singleton.
        GlobalData.INSTANCE.setCid(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            byte[] payload = msg.getPayload();
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            // An empty payload posts no notification.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // getString throws if "title" or "body" is missing, and the catch below then
                // suppresses the notification.
                String title = jsonObject.getString("title");
                String body = jsonObject.getString("body");
                Intent intent = new Intent(BaseApplication.instance, MyMainActivity.class);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("toMsg", true);
                AndroidUtils utils = AndroidUtils.INSTANCE;
                utils.showNotification(title, body, utils.getPendingIntentActivity(intent), R.mipmap.app_icon_launcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
