/*
 * Shows the recharge-record screen with a RechargeRecordFragment in fl_content. It also receives
 * the UnionPay answer for a record paid from that list, because the view model starts the pay
 * control on the activity it gets from loadRecords(this, ...). onActivityResult toasts one of
 * three messages by the pay_result extra, then asks the fragment's view model to load the first
 * page again, so the paid record shows its new state.
 */
package main.smart.bus.cloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.utils.ToastKt;

import main.smart.bus.cloud.R;
import main.smart.bus.common.base.BaseOldActivity;

/** Hosts the 充值记录 list, and takes the answer of a record's UnionPay payment. */
@Route(path = "/cloud/RechargeRecord")
public class RechargeRecordActivity extends BaseOldActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_act_record);
        ((TextView) findViewById(R.id.tv_title)).setText("充值记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A fragment restored from saved state is kept, so a new one is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new RechargeRecordFragment()).commitNow();
        }
    }

    /** Shows the UnionPay answer as the wallet screen does, then reloads the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, no toast is shown and no reload happens.
        if (data == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        // Matching ignores case, so "SUCCESS" and "success" show the same toast. Any other value
        // shows no toast but still reloads the list.
        if (payResult.equalsIgnoreCase("success")) {
            ToastKt.toast(getString(R.string.pay_success_tip));
        } else if (payResult.equalsIgnoreCase("fail")) {
            ToastKt.toast(getString(R.string.pay_failed_tip));
        } else if (payResult.equalsIgnoreCase("cancel")) {
            ToastKt.toast(getString(R.string.user_cancel_payment));
        }
        // The fragment is found through the container it was put into in onCreate. loadRecords
        // with false asks for page 1 again instead of the next page.
        RechargeRecordFragment fragment = (RechargeRecordFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        fragment.viewModel.loadRecords(this, false);
    }
}
