/*
 * Base type that holds the four views of a popup layout, an image, a cancel button and two texts,
 * as public final fields set once by the constructor. Subclasses pass in views already cast from
 * the mapped view array, and _localFieldCount goes straight to ViewDataBinding.
 */
package main.smart.bus.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HomePopNfcChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  public HomePopNfcChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaterialButton cancelButton, TextView tvOne, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cancelButton = cancelButton;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }
}
