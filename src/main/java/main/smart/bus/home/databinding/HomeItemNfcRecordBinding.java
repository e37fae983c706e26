/*
 * Holds the views of one row in a list of NFC load records: two buttons, eight text views and a
 * plain view, each final and stored once by the constructor. The row binds two variables, a
 * RecNfcRecordEntity and a Handler, which stay null until set and are read back through the
 * getters.
 */
package main.smart.bus.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hengyu.common.adapter.Handler;

import main.smart.bus.home.bean.RecNfcRecordEntity;

public abstract class HomeItemNfcRecordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnTwo;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final View viewSliver;

  @Bindable
  protected RecNfcRecordEntity record;

  @Bindable
  protected Handler handler;

  /**
   * Views arrive already found in the row's inflated layout; this constructor only stores them,
   * and unlike the screen bindings it has no included layout to register.
   */
  protected HomeItemNfcRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOne, MaterialButton btnTwo, TextView tvCardNo, TextView tvEndMoney, TextView tvHolder,
      TextView tvOrderId, TextView tvPayType, TextView tvPaymoney, TextView tvStatus, TextView tvPayTime,
      View viewSliver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.tvCardNo = tvCardNo;
    this.tvEndMoney = tvEndMoney;
    this.tvHolder = tvHolder;
    this.tvOrderId = tvOrderId;
    this.tvPayType = tvPayType;
    this.tvPaymoney = tvPaymoney;
    this.tvStatus = tvStatus;
    this.tvPayTime = tvPayTime;
    this.viewSliver = viewSliver;
  }

  /**
   * Returns whatever record was last bound, or null before the first bind.
   */
  @Nullable
  public RecNfcRecordEntity getRecord() {
    return record;
  }

  @Nullable
  public Handler getHandler() {
    return handler;
  }
}
