/*
 * Holds the view of one recharge-amount row: the money text, plus the bindable amount entry and
 * click handler that the concrete class reads.
 */
package main.smart.bus.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hengyu.common.adapter.Handler;
import main.smart.bus.common.bean.WalletCzEntity;

public abstract class CommonProItemWalletRecBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @Bindable
  protected WalletCzEntity record;

  /**
   * Receives the row's clicks together with record.
   */
  @Bindable
  protected Handler handler;

  protected CommonProItemWalletRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
  }
}
