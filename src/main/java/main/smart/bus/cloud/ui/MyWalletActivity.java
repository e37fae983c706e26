/*
 * Runs the wallet screen: it shows the balance, a single-select list of recharge amounts and a
 * single-choice list of payment methods. Picking an amount writes its value and id into the view
 * model, and the recharge button checks that an amount and a method are chosen before calling
 * recharge. Refund goes through a confirmation dialog first. The balance is fetched again on every
 * resume, while the amount list and payment methods are requested once in initRequest, and payment
 * outcomes come back through onActivityResult as a message.
 */
package main.smart.bus.cloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.adapter.Handler;
import com.hengyu.common.adapter.SingleChoiceAdapter;
import com.hengyu.common.adapter.SingleSelectAdapter;

import java.util.List;

import kotlin.Unit;

import main.smart.bus.cloud.databinding.ActivityMyWalletBinding;
import main.smart.bus.cloud.viewModel.MyWalletViewModel;
import main.smart.bus.common.R;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.bean.PayConfigBean;
import main.smart.bus.common.bean.WalletCzEntity;
import main.smart.bus.common.view.TipsDialog;

/**
 * Registered under this route path so other screens can open it by path.
 */
@Route(path = "/cloud/MyWallet")
public class MyWalletActivity extends BaseThemeActivity implements View.OnClickListener {
    public MyWalletViewModel viewModel;
    public ActivityMyWalletBinding binding;
    /**
     * Holds the recharge amounts; its click handler in initMoneyRecycler keeps the view model's
     * amount and id in step with the selected item.
     */
    public SingleSelectAdapter moneyAdapter;
    public SingleChoiceAdapter<PayConfigBean> payConfigAdapter;

    @Override
    public void initData() {
        super.initData();
    }

    public final void submitRecharge() {
        // Only an amount of exactly 0 is refused; a null amount passes this check.
        if (viewModel.paymentAmount.getValue() != null && viewModel.paymentAmount.getValue() == 0) {
            showMessage("请选择充值金额");
            return;
        }
        String type = null;
        // The first checked payment method wins; with none checked, type stays null and recharge
        // is not called.
        for (PayConfigBean ct : payConfigAdapter.getCurrentList()) {
            if (ct.getHasChecked()) {
                type = ct.getPayType();
                break;
            }
        }
        if (type == null) {
            showMessage("请选择的充值方式");
            return;
        }


        // The pay type is stored before recharge() is called.
        viewModel.setPayType(type);
        viewModel.recharge();
    }

    /**
     * 绑定监听器
     */
    public final void initListener() {
        binding.payRightnowMb.setOnClickListener(this);
        binding.tvRufund.setOnClickListener(this);
        // The observers are registered here and not in initData, which only calls super.
        viewModel.error.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showMessage(s);
            }
        });
        viewModel.payConfigList.observe(this, this::submitPayConfigList);
    }

    /**
     * 初始化充值金额列表
     */
    public final void initMoneyRecycler() {
        // Each tap stores the amount and id and then marks the item selected, so the list and the
        // view model agree on the choice.
        moneyAdapter = new SingleSelectAdapter(R.layout.common_pro_item_wallet_rec, new Handler<WalletCzEntity>() {
            @Override
            public void onClick(@NonNull View view, @NonNull WalletCzEntity data) {
                viewModel.paymentAmount.setValue(data.getPaymentAmount());
                viewModel.selectedId.setValue(data.getId());
                moneyAdapter.selectItem(data);
            }
        });
        binding.moneyRecycler.setAdapter(moneyAdapter);
        viewModel.moneyList.observe(this, this::submitMoneyList);
    }

    /**
     * 初始化充值方式列表
     */
    public final void initPayConfigRecycler() {
        payConfigAdapter = new SingleChoiceAdapter<>(R.layout.item_pay_config, R.id.mrb_check, null);
        binding.payConfigRecycler.setAdapter(payConfigAdapter);
    }

    @Override
    public void initRequest() {
        // Amounts and payment methods are requested here once; the balance is left to onResume.
        super.initRequest();
        viewModel.loadData(this);
        viewModel.getPayConfig();
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.tvTitle.setText("我的钱包");
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        binding.rechargeRecord.setOnClickListener(this::onRechargeRecordClick);
        initListener();
        initMoneyRecycler();
        initPayConfigRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(MyWalletViewModel.class);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the balance current after returning from recharge or
        // refund flows.
        viewModel.getBalance();
    }

    /**
     * 点击事件分发
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == main.smart.bus.cloud.R.id.pay_rightnow_mb) {
            submitRecharge();
        } else if (id == main.smart.bus.cloud.R.id.tv_rufund) {
            // The refund runs only after the user confirms in this dialog.
            TipsDialog dialog = new TipsDialog(this, this::onRefundConfirmed);
            dialog.setMsg("是否确定退款?");
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // Matched case-insensitively; an unmatched value shows empty text. Unlike the month card
        // screen, this screen stays open after a success.
        String payResult = data.getExtras().getString("pay_result");
        String resultInfo = "";
        if (payResult.equalsIgnoreCase("success")) {
            resultInfo = getString(R.string.pay_success_tip);
        } else if (payResult.equalsIgnoreCase("fail")) {
            resultInfo = getString(R.string.pay_failed_tip);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            resultInfo = getString(R.string.user_cancel_payment);
        }
        showMessage(resultInfo);
    }

    private void submitMoneyList(List<WalletCzEntity> list) {
        if (list != null) {
            moneyAdapter.submitList(list);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRechargeRecordClick(View view) {
        goActivity("/cloud/RechargeRecord");
    }

    /**
     * The dialog reports 1 on confirm; null is returned as the Kotlin Unit result.
     */
    private Unit onRefundConfirmed(Integer value) {
        if (value == 1) {
            viewModel.refund();
        }
        return null;
    }

    /**
     * Null lists are skipped, keeping whatever the adapter already shows.
     */
    private void submitPayConfigList(List<PayConfigBean> list) {
        if (list != null) {
            payConfigAdapter.submitList(list);
        }
    }

}
