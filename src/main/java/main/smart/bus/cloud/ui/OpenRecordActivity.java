/*
 * Shows the opening-record screen. It sets the shared record layout, titles it, makes the back
 * icon close the screen, and puts an OpenRecordFragment into fl_content on a fresh start.
 */
package main.smart.bus.cloud.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import main.smart.bus.cloud.R;
import main.smart.bus.common.base.BaseOldActivity;

/** Hosts the 开通记录 list. */
@Route(path = "/cloud/OpenRecord")
public class OpenRecordActivity extends BaseOldActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_act_record);
        ((TextView) findViewById(R.id.tv_title)).setText("开通记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when there is no saved state. commitNow adds it at once, before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new OpenRecordFragment()).commitNow();
        }
    }
}
