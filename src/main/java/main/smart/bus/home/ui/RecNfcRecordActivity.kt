/*
 * Shows a paged list of NFC recharge records and keeps the rows in step with later refund and
 * charge results. PagerHelper binds the view model to the refresh layout and the recycler. A tap
 * on a row's refund button opens the "/home/card/refund" route with the order details in a Bundle,
 * and a tap on its charge button starts NfcChargeActivity with the card data. While the activity
 * is registered with EventBus, between initUI and onDestroy, RefundEvent and NfcChargeEvent find
 * the row with the same orderId and edit it in place.
 */
package main.smart.bus.home.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import main.smart.bus.common.base.BaseActivity
import main.smart.bus.common.base.PagerHelper
import main.smart.bus.common.bean.RefundEvent
import main.smart.bus.common.config.ToolBarHelper
import main.smart.bus.common.databinding.CommonProActPagerBinding
import main.smart.bus.home.R
import main.smart.bus.home.bean.RecNfcRecordEntity
import main.smart.bus.home.event.NfcChargeEvent
import main.smart.bus.home.viewModel.RecNfcRecordVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecNfcRecordActivity : BaseActivity<CommonProActPagerBinding>() {

    private val vm: RecNfcRecordVm by viewModels()

    override fun getLayoutId(): Int = main.smart.bus.common.R.layout.common_pro_act_pager

    private fun initPager() {
        PagerHelper.initRefreshLayout(vm, binding.refreshLayout)
        // Each row is inflated from home_item_nfc_record, and the lambda gets the clicked child
        // view with that row's entity; any id other than the two buttons is ignored.
        PagerHelper.bindSimpleNonePager(this, vm, R.layout.home_item_nfc_record, binding.rvRecycler, binding.refreshLayout) { view: View, info: RecNfcRecordEntity ->
            when (view.id) {
                R.id.mb_refund -> {
                    val bundle = Bundle()
                    bundle.putString("orderId", info.orderId)
                    // The refund screen gets payMoney as plain text, unscaled.
                    bundle.putString("realMoney", info.payMoney.toString())
                    bundle.putString("remark", info.getRemark())
                    bundle.putInt("orderStatus", info.orderStatus)
                    bundle.putString("refundReason", info.getRefundReason())
                    goActivity("/home/card/refund", bundle)
                }
                R.id.mb_charge -> {
                    // chargeMoney is payMoney times 100, so a payMoney of 5 is sent as 500.
                    startActivity(
                        Intent(
                            this,
                            NfcChargeActivity::class.java
                        )
                            .putExtra("orderId", info.orderId)
                            .putExtra("chargeMoney", info.payMoney * 100)
                            .putExtra("cardNo", info.getRechargeCardNumber())
                            .putExtra("cardSn", info.getCardSn())
                            .putExtra("cardJgType", info.cardType)
                    )
                }
            }
        }
    }

    override fun initUI(savedInstanceState: Bundle?) {
        ToolBarHelper.bindToolBar(binding, binding.toolBar, "充值记录", this, vm)
        initPager()
        // This registration is paired with the unregister in onDestroy, so the bus stops
        // delivering events to this activity once it is destroyed.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundEvent(event: RefundEvent) {
        // TextUtils.equals treats two nulls as equal, so without this guard a null-id event would
        // update the first row whose orderId is null.
        if (event.orderId == null) return
        if (vm.list.value != null && !vm.list.value.isNullOrEmpty()) {
            val iterator = vm.list.value!!.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (TextUtils.equals(entity.orderId, event.orderId)) {
                    entity.updateStatus(event.status, event.orderStatusTitle)
                    entity.setRefundReason(event.refundReason)
                    entity.hasChanged = true
                    // The entity was changed in place, so the same list is set again on vm.list.
                    // The break means only the first row with a matching orderId is updated.
                    vm.list.value = vm.list.value
                    break
                }
            }
        }
    }

    /**
     * EventBus picks a handler by its parameter type, so this handler receives only
     * NfcChargeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargeEvent(event: NfcChargeEvent) {
        if (event.orderId == null) return
        if (vm.list.value != null && !vm.list.value.isNullOrEmpty()) {
            val iterator = vm.list.value!!.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (TextUtils.equals(entity.orderId, event.orderId)) {
                    // This copies only the status and the balance after charging, which goes in as
                    // a string; the refund reason and status title stay as they were.
                    entity.orderStatus = event.status
                    entity.hasChanged = true
                    entity.setEndMoney(event.afterChargeMoney.toString())
                    vm.list.value = vm.list.value
                    break
                }
            }
        }
    }
}
