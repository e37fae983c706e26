/*
 * Gives one recharge record row typed access to its four text views, to the WalletRecordEntity it
 * shows and to the Handler that receives clicks on the row.
 */
package main.smart.bus.cloud.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hengyu.common.adapter.Handler;
import main.smart.bus.cloud.bean.WalletRecordEntity;

public abstract class ItemRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTime;

  /**
   * The row's data, which the subclass formats into the four texts.
   */
  @Bindable
  protected WalletRecordEntity record;

  /**
   * Receives the record when the row is clicked. When it is null, clicks do nothing.
   */
  @Bindable
  protected Handler handler;

  protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, TextView tvMoney, TextView tvOrderId, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvMoney = tvMoney;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
  }
}
