/*
 * Shows the user's wallet recharge records as a paged, pull-to-refresh list filtered by a month
 * chosen in a bottom picker. viewModel.loadRecords takes a context and a flag that is false for a
 * fresh load and true for load-more. An unpaid record, with status 0, opens a payment dialog when
 * tapped, and the chosen method is then paid through viewModel.pay. Any other record opens the
 * refund screen. The fragment listens on EventBus from onCreateView to onDestroyView, and a
 * RefundEvent updates matching records in place.
 */
package main.smart.bus.cloud.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import com.hengyu.common.adapter.Handler;
import com.hengyu.common.adapter.SimpleAdapter;
import com.hengyu.common.utils.AndroidUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import main.smart.bus.cloud.R;
import main.smart.bus.cloud.bean.WalletRecordEntity;
import main.smart.bus.cloud.databinding.FragmentRechargeRecordBinding;
import main.smart.bus.cloud.viewModel.RechargeRecordViewModel;
import main.smart.bus.common.base.BaseThemeFragment;
import main.smart.bus.common.bean.RefundEvent;
import main.smart.bus.common.util.DateUtils;

import org.greenrobot.eventbus.ThreadMode;

import pay.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeRecordFragment extends BaseThemeFragment {

    public FragmentRechargeRecordBinding binding;
    public RechargeRecordViewModel viewModel;
    public TimePickerView timePicker;

    @Override
    public void loadInitialData() {
        // The first page is requested with the fragment's context, matching the refresh handler
        // below.
        viewModel.loadRecords(mContext, false);
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initRecycleView();
        // The date row listener is set here with the list setup, not in initRefreshLayout.
        binding.selectDate.setOnClickListener(this::onDateClick);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RechargeRecordViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_record, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        init();
        // Registration is paired with unregister in onDestroyView, so events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEvent event) {
        if (viewModel.records.getValue() != null && !viewModel.records.getValue().isEmpty()) {
            List<WalletRecordEntity> recordEntities = viewModel.records.getValue();
            for (WalletRecordEntity entity : recordEntities) {
                // Records match on orderId alone. Each match gets the event's status, title and
                // refund reason and is flagged changed, and the same list is set again to notify
                // observers.
                if (TextUtils.equals(entity.getOrderId(),event.getOrderId())) {
                    entity.updateStatus(event.getStatus(), event.getOrderStatusTitle());
                    entity.setRefundReason(event.getRefundReason());
                    entity.setHasChanged(true);
                    viewModel.records.setValue(viewModel.records.getValue());
                }
            }
        }
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setPrimaryColor(Color.WHITE));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void initRecycleView() {
        SimpleAdapter<WalletRecordEntity> recordAdapter = new SimpleAdapter<>(
            R.layout.item_recharge_record, new Handler<WalletRecordEntity>() {
            @Override
            public void onClick(@NonNull View view, @NonNull WalletRecordEntity entity) {
                // Status 0 takes the payment path. The order id is stored in viewModel.orderId
                // before the dialog opens, so it is already set when onPaySelected calls
                // viewModel.pay().
                if(entity.getOrderStatus() == 0){
                    viewModel.orderId.setValue(entity.getOrderId());
                    showPayDialog();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", entity.getOrderId());
                    bundle.putString("realMoney", entity.getPayMoney());
                    bundle.putString("remark", entity.getRemark());
                    bundle.putInt("orderStatus", entity.getOrderStatus());
                    bundle.putString("refundReason", entity.getRefundReason());
                    // payMoney is already a String here, and payType "YK" marks the refund
                    // screen's input as a wallet record.
                    bundle.putString("payType", "YK");
                    goActivity("/cloud/refund", bundle);
                }

            }
        });
        binding.recyclerView.setAdapter(recordAdapter);
        // The observer is tied to the view lifecycle. It ends both refresh and load-more
        // animations, then submits the list to the adapter.
        viewModel.records.observe(getViewLifecycleOwner(), walletRecordEntities -> {
            if (binding != null) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
            recordAdapter.submitList(walletRecordEntities);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadRecords(mContext, false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadRecords(mContext, true);
    }

    private void onDateClick(View v) {
        showDayPop();
    }

    public final void showDayPop() {
        if (timePicker == null) {
            // The first two column flags are true, so the picker offers year and month. It is
            // built once and reused on later taps.
            timePicker = new TimePickerBuilder(mContext, this::onDateSelected).setBgColor(Color.WHITE).setTitleBgColor
                (Color.WHITE).setContentTextSize(15).setType(new boolean[]{true, true, false, false, false,
                false}
            ).isDialog(true).build();
            configurePicker(timePicker);
        }
        timePicker.show();
    }

    /**
     * Moves the picker dialog to the bottom of the screen. The window ends up as wide as the
     * screen and only as tall as its content, and the container fills the width with no side
     * margins.
     */
    public final void configurePicker(TimePickerView pickerView) {
        Dialog mDialog = pickerView.getDialog();
        ViewGroup  dialogView = pickerView.getDialogContainerLayout();
        Window dialogWindow = mDialog.getWindow();
        // The width and height are applied only when the dialog has a window.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            lp.width = AndroidUtils.INSTANCE.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        dialogView.setLayoutParams(params);
    }

    private void onDateSelected(Date date, View v) {
        // The picked date is stored through DateUtils.formatMonth, and the list is reloaded from
        // the first page for that month.
        viewModel.month.setValue(DateUtils.formatMonth(date.getTime()));
        viewModel.loadRecords(mContext, false);
    }


    /**
     * The dialog lists a single payment method and is anchored to the refresh layout.
     */
    public final void showPayDialog(){
        List<String> list = new ArrayList<>();
        list.add("云闪付");
        PayDialog dialog = new PayDialog(mContext);
        dialog.setDialogTitle("选择支付方式");
        dialog.setPayTypes(list);
        dialog.setPayListener(this::onPaySelected);
        dialog.showAt(binding.refreshLayout);
    }

    private void onPaySelected(String payType) {
        // The chosen label is mapped to a code: a label containing the balance word sets "yue",
        // and the exact union label sets "union". Any other label leaves payType as it was, and
        // pay() runs in every case.
        if (payType.contains("余额")) {
            viewModel.payType.setValue("yue");
        }
        else if (payType.equals("云闪付")) {
            viewModel.payType.setValue("union");
        }
        viewModel.pay();
    }
}
