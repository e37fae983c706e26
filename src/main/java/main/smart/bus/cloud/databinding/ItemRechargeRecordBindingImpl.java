/*
 * Fills one recharge record row from a WalletRecordEntity and passes row clicks to the Handler.
 * setVariable accepts the record (dirty bit 0x1) or the handler, and invalidateAll sets 0x4.
 * executeBindings writes all four texts when either bit is set and a record is present.
 */
package main.smart.bus.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import main.smart.bus.cloud.bean.WalletRecordEntity;
import main.smart.gaoyou.BR;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRechargeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root (0) and the four texts (1 to 4). There are no includes and no id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemRechargeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
    );
    ((View) bindings[0]).setTag(null);
    this.tvStatus.setTag(null);
    this.tvMoney.setTag(null);
    this.tvOrderId.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // listeners
    root.setOnClickListener(v -> {
      if (handler != null) handler.onClick(v, record);
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.record == variableId) {
      this.record = (WalletRecordEntity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (BR.handler == variableId) {
      // Sets no dirty bit, because only the click listener reads the handler.
      this.handler = (com.hengyu.common.adapter.Handler) variable;
    } else {
      return false;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WalletRecordEntity record = this.record;
    // 0x5 means a record change or a full refresh. With a null record, no text is written and the
    // views keep what they showed.
    if ((dirtyFlags & 0x5L) != 0 && record != null) {
      // A status of 0 shows a fixed text. Any other status shows the entity's own status title.
      TextViewBindingAdapter.setText(this.tvStatus, record.getOrderStatus() == 0 ? "待支付" : record.getOrderStatusTitle());
      // The amount sits between a fixed label and a unit. For example, a pay money of 30 yields
      // the label, then 30, then the unit.
      TextViewBindingAdapter.setText(this.tvMoney, "充值金额：" + record.getPayMoney() + "元");
      TextViewBindingAdapter.setText(this.tvOrderId, "订单号：" + record.getOrderId());
      TextViewBindingAdapter.setText(this.tvTime, "充值时间：" + record.getPayTime());
    }
  }
}
