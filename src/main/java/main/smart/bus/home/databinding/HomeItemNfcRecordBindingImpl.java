/*
 * Shows one record row: values read from the record entity become label-prefixed texts, three
 * visibility flags, a status text and its colour, and the two buttons are wired to a shared
 * handler. setRecord and setHandler store values and set dirty bits. executeBindings copies and
 * clears those bits, refreshes every text and visibility when the record bit or the initial bit is
 * set, and attaches the button callbacks only on the initial bit. Clicks go to
 * _internalCallbackOnClick, which hands the view and the record current at click time to the
 * handler.
 */
package main.smart.bus.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.smart.bus.home.R;

import main.smart.gaoyou.BR;

import main.smart.bus.home.generated.callback.OnClickListener;

public class HomeItemNfcRecordBindingImpl extends HomeItemNfcRecordBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_sliver is the only view found by id, at slot 11; slots 1 to 10 are found by tag and
        // slot 0 is the root, giving the 12 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_sliver, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public HomeItemNfcRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HomeItemNfcRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.btnOne.setTag(null);
        this.btnTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvEndMoney.setTag(null);
        this.tvHolder.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvPayType.setTag(null);
        this.tvPaymoney.setTag(null);
        this.tvStatus.setTag(null);
        this.tvPayTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone also passes the 0x5 test, so the first pass fills every text and
                // attaches both callbacks even before any record is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.record == variableId) {
            setRecord((main.smart.bus.home.bean.RecNfcRecordEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.hengyu.common.adapter.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable main.smart.bus.home.bean.RecNfcRecordEntity Record) {
        this.record = Record;
        synchronized(this) {
            // 0x1 passes the 0x5 test, so a new record refreshes all texts and visibility but does
            // not reattach the callbacks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.hengyu.common.adapter.Handler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // executeBindings never tests 0x2; a new handler needs no view work because clicks
            // read this.handler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordEndMoney = null;
        boolean recordShowEndMoney = false;
        java.lang.String recordBtnText = null;
        java.lang.String recordPayType = null;
        boolean recordShowBtn = false;
        java.lang.String recordPayTIme = null;
        java.lang.String recordNameText = null;
        int recordPayMoney = 0;
        java.lang.String recordOrderId = null;
        int recordStatusColor = 0;
        java.lang.String recordStatusStr = null;
        java.lang.String recordCardNoText = null;
        int recordOrderStatus = 0;
        java.lang.String endMoneyText = null;
        java.lang.String payTypeText = null;
        java.lang.String payTimeText = null;
        java.lang.String holderText = null;
        java.lang.String payMoneyText = null;
        java.lang.String orderIdText = null;
        java.lang.String cardNoText = null;
        boolean recordOrderStatusInt22 = false;
        // Read once so every value in this pass comes from the same record, even if setRecord runs
        // meanwhile.
        main.smart.bus.home.bean.RecNfcRecordEntity record = this.record;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record each local keeps its default, so the text labels end in
                // "null" through string concatenation, pay money shows 0, the status text is null
                // and all three visibility flags are false.
                if (record != null) {
                    // read record.endMoney
                    recordEndMoney = record.getEndMoney();
                    // read record.showEndMoney
                    recordShowEndMoney = record.showEndMoney();
                    // read record.btnText
                    recordBtnText = record.btnText();
                    // read record.payType
                    recordPayType = record.getPayType();
                    // read record.showBtn
                    recordShowBtn = record.showBtn();
                    // read record.payTIme
                    recordPayTIme = record.getPayTIme();
                    // read record.nameText
                    recordNameText = record.nameText();
                    // read record.payMoney
                    recordPayMoney = record.getPayMoney();
                    // read record.orderId
                    recordOrderId = record.getOrderId();
                    // read record.statusColor
                    recordStatusColor = record.getStatusColor();
                    // read record.statusStr
                    recordStatusStr = record.getStatusStr();
                    // read record.cardNoText
                    recordCardNoText = record.cardNoText();
                    // read record.orderStatus
                    recordOrderStatus = record.getOrderStatus();
                }
                // Example: an endMoney of "12.50" yields the prefix, then 12.50, then the suffix;
                // pay money is an int, so 30 is appended as "30".
                endMoneyText = (("补登后余额：") + (recordEndMoney)) + ("元");
                payTypeText = ("充值方式：") + (recordPayType);
                payTimeText = ("充值时间：") + (recordPayTIme);
                holderText = ("持 卡 人：") + (recordNameText);
                payMoneyText = ("充值金额：") + (recordPayMoney);
                orderIdText = ("充值单号：") + (recordOrderId);
                cardNoText = ("充值卡号：") + (recordCardNoText);
                // read (record.orderStatus) == (22)
                recordOrderStatusInt22 = (recordOrderStatus) == (22);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            com.hengyu.common.binding.CommonBinding.visible(this.btnOne, recordOrderStatusInt22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTwo, recordBtnText);
            com.hengyu.common.binding.CommonBinding.visible(this.btnTwo, recordShowBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNo, cardNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndMoney, endMoneyText);
            com.hengyu.common.binding.CommonBinding.visible(this.tvEndMoney, recordShowEndMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHolder, holderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, payTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymoney, payMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, recordStatusStr);
            // getStatusColor's int goes straight to setTextColor, which reads it as a colour
            // value, not as a resource id.
            this.tvStatus.setTextColor(recordStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTime, payTimeText);
        }
        // Callbacks are attached only on the initial bit because they are final and never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnOne.setOnClickListener(mCallback1);
            this.btnTwo.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two buttons (callbacks 1 and 2) are forwarded
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // handler
            com.hengyu.common.adapter.Handler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // record
            main.smart.bus.home.bean.RecNfcRecordEntity record = this.record;



            // A null handler makes both buttons do nothing; the record may be null and is passed
            // on as it is.
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onClick(callbackArg_0, record);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
