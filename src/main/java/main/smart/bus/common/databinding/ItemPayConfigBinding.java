/*
 * Holds the views of one pay-method row: the method name and a radio button for the chosen one. It
 * also declares the bindable option and click handler that the concrete class reads.
 */
package main.smart.bus.common.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hengyu.common.adapter.Handler;
import main.smart.bus.common.bean.PayConfigBean;

public abstract class ItemPayConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final RadioButton mrbCheck;

  /**
   * hasChecked on this option drives mrbCheck.
   */
  @Bindable
  protected PayConfigBean record;

  @Bindable
  protected Handler handler;

  protected ItemPayConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPayName, RadioButton mrbCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayName = tvPayName;
    this.mrbCheck = mrbCheck;
  }
}
