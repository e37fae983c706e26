/*
 * Base of the driver-info form binding: three EditTexts for the driver name, line and plate, plus
 * the SendCommentViewModel they edit; the setter is left abstract for the implementing class.
 */
package main.smart.bus.mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.mine.viewModel.SendCommentViewModel;

public abstract class ViewDriverInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDriver;

  @NonNull
  public final EditText etLine;

  @NonNull
  public final EditText etPlate;

  @Bindable
  protected SendCommentViewModel mViewModel;

  protected ViewDriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDriver, EditText etLine, EditText etPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDriver = etDriver;
    this.etLine = etLine;
    this.etPlate = etPlate;
  }

  public abstract void setViewModel(@Nullable SendCommentViewModel viewModel);
}
