/*
 * Holds the views of the screen shown after a card load over NFC: a guide image with its mask, a
 * submit button, the root layout and the shared toolbar, plus the one click listener its layout
 * binds. The concrete binding gives that listener to the guide image and submit button.
 */
package main.smart.bus.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import main.smart.bus.common.databinding.CommonToolbarBinding;

public abstract class HomeActRecNfcSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final View guideMask;

  @NonNull
  public final MaterialButton mbSubmit;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonToolbarBinding toolBar;

  @Bindable
  protected View.OnClickListener mLis;

  protected HomeActRecNfcSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImage, View guideMask, MaterialButton mbSubmit, ConstraintLayout rootLayout, CommonToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImage = guideImage;
    this.guideMask = guideMask;
    this.mbSubmit = mbSubmit;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    // Makes the toolbar binding run and report as part of this one.
    setContainedBinding(this.toolBar);
  }
}
