package main.smart.bus.cloud.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import main.smart.bus.cloud.R;
import main.smart.bus.common.base.BaseOldActivity;

/** Hosts the 充值记录 list. */
@Route(path = "/cloud/RechargeRecord")
public class RechargeRecordActivity extends BaseOldActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_act_record);
        ((TextView) findViewById(R.id.tv_title)).setText("充值记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new RechargeRecordFragment()).commitNow();
        }
    }
}
