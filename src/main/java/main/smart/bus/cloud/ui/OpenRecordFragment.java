/*
 * Shows the user's open records as a paged list with pull-to-refresh, filtered by a year chosen in
 * a bottom picker. Each load goes through viewModel.loadRecords, with false for a fresh first load
 * and true for load-more. The records LiveData drives the adapter and ends the refresh or
 * load-more animation. Tapping a record copies its fields into a Bundle for the refund screen. The
 * fragment listens on EventBus from onCreateView to onDestroyView, and each RefundEvent updates
 * the matching records in place and re-posts the list.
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

import java.util.Date;
import java.util.List;

import main.smart.bus.cloud.R;
import main.smart.bus.cloud.bean.OpenRecordEntity;
import main.smart.bus.cloud.databinding.FragmentOpenRecordBinding;
import main.smart.bus.cloud.viewModel.OpenRecordViewModel;
import main.smart.bus.common.base.BaseThemeFragment;
import main.smart.bus.common.bean.RefundEvent;
import main.smart.bus.common.util.DateUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenRecordFragment extends BaseThemeFragment {

    public FragmentOpenRecordBinding binding;
    public OpenRecordViewModel viewModel;
    public TimePickerView timePicker;

    @Override
    public void loadInitialData() {
        super.loadInitialData();
        // The first load is requested before the adapter and observer exist. LiveData gives a
        // newly attached observer the latest value, so a result that arrives early is still shown.
        viewModel.loadRecords(false);
        initRecycleView();
    }

    @Override
    public void initData() {
        initRefreshLayout();
    }

    public final void initRecycleView() {
        SimpleAdapter<OpenRecordEntity> recordAdapter = new SimpleAdapter<>(
            R.layout.open_record_item, new Handler<OpenRecordEntity>() {
            @Override
            public void onClick(@NonNull View view, @NonNull OpenRecordEntity entity) {
                Bundle bundle = new Bundle();
                // The refund screen gets the order's fields. payMoney is turned into a String with
                // String.valueOf, and payType "YP" marks it as an open record.
                bundle.putString("orderId", entity.getOrderId());
                bundle.putString("realMoney", String.valueOf(entity.getPayMoney()));
                bundle.putString("remark", entity.getRemark());
                bundle.putString("effectTime", entity.getEffectTime());
                bundle.putInt("orderStatus", entity.getOrderStatus());
                bundle.putString("refundReason", entity.getRefundReason());
                bundle.putString("payType", "YP");
                goActivity("/cloud/refund", bundle);
            }
        });
        binding.recyclerView.setAdapter(recordAdapter);
        // The observer is tied to the view lifecycle. It ends both the refresh and load-more
        // animations whichever one started the load, then hands the list to the adapter.
        viewModel.records.observe(getViewLifecycleOwner(), openRecordEntities -> {
            if (binding != null) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
            recordAdapter.submitList(openRecordEntities);
        });
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setPrimaryColor(Color.WHITE));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.selectDate.setOnClickListener(this::onDateClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadRecords(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadRecords(true);
    }

    private void onDateClick(View v) {
        showDayPop();
    }

    public final void showDayPop() {
        // The picker is built on the first tap and kept in timePicker, so later taps reuse it.
        if (timePicker == null) {
            // Only the first column flag is true, so the picker offers a year alone. It is built
            // once on the first tap and shown as a dialog.
            timePicker = new TimePickerBuilder(mContext, this::onDateSelected).setBgColor(Color.WHITE).setTitleBgColor
                (Color.WHITE).setContentTextSize(15).setType(new boolean[]{true, false, false, false, false,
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
        // The year is kept as four digits, so a date picked in 2023 stores "2023". The list is
        // then reloaded from the first page under that year.
        viewModel.year.setValue(DateUtils.format(date.getTime(),"yyyy"));
        viewModel.loadRecords(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(OpenRecordViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_record, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        init();
        // Registration here is paired with unregister in onDestroyView, so events are received
        // only while the view exists.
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
        // An empty or absent list is skipped. A record matches only when both orderId and
        // effectTime equal the event's. Each match gets the new status, title and refund reason
        // and is flagged changed. The same list is then set again to notify observers.
        if (viewModel.records.getValue() != null && !viewModel.records.getValue().isEmpty()) {
            List<OpenRecordEntity> recordEntities = viewModel.records.getValue();
            for (OpenRecordEntity entity : recordEntities) {
                if (TextUtils.equals(entity.getOrderId(),event.getOrderId()) &&
                    TextUtils.equals(entity.getEffectTime(),event.getEffectTime())) {
                    entity.updateStatus(event.getStatus(), event.getOrderStatusTitle());
                    entity.setRefundReason(event.getRefundReason());
                    entity.setHasChanged(true);
                    viewModel.records.setValue(viewModel.records.getValue());
                }
            }
        }
    }
}
