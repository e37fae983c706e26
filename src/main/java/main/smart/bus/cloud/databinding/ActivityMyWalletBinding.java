/*
 * Gives the wallet screen typed access to its views and to the MyWalletViewModel bound to them:
 * the balance and refund texts, two recycler lists, the pay button, the recharge record text and
 * the included title bar. A concrete subclass passes the views to the constructor. inflate builds
 * the layout and obtains that subclass through the default binding component.
 */
package main.smart.bus.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import main.smart.bus.cloud.R;
import main.smart.bus.cloud.viewModel.MyWalletViewModel;
import main.smart.bus.common.databinding.LayoutTitleBarBinding;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moneyRecycler;

  @NonNull
  public final RecyclerView payConfigRecycler;

  @NonNull
  public final Button payRightnowMb;

  @NonNull
  public final TextView rechargeRecord;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRufund;

  /**
   * Set only through setViewModel. The subclass reads it when it redraws the balance, and null
   * leaves the balance text empty.
   */
  @Bindable
  protected MyWalletViewModel mViewModel;

  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moneyRecycler, RecyclerView payConfigRecycler, Button payRightnowMb, TextView rechargeRecord, LayoutTitleBarBinding titleBar, TextView tvBalance, TextView tvRufund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyRecycler = moneyRecycler;
    this.payConfigRecycler = payConfigRecycler;
    this.payRightnowMb = payRightnowMb;
    this.rechargeRecord = rechargeRecord;
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.titleBar);
    this.tvBalance = tvBalance;
    this.tvRufund = tvRufund;
  }

  public abstract void setViewModel(@Nullable MyWalletViewModel viewModel);

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, DataBindingUtil.getDefaultComponent());
  }
}
