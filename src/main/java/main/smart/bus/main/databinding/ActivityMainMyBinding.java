/*
 * Typed handles to the views of the main tab layout. ActivityMainMyBindingImpl finds each view and
 * passes it through the constructor once. The binding takes no variables, since setVariable in the
 * implementation always returns false, so it holds only final view references such as rbMsg, which
 * MyMainActivity checks to pick the message tab.
 */
package main.smart.bus.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainMyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flCloud;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCenter;

  @NonNull
  public final RadioButton rbCloud;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbMsg;

  @NonNull
  public final RadioButton rbSearch;

  /**
   * The argument order must match the casts in ActivityMainMyBindingImpl, which passes each slot
   * of its bindings array by position.
   */
  protected ActivityMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout flCloud, LinearLayout layoutContent, RadioGroup radioGroup,
      RadioButton rbCenter, RadioButton rbCloud, RadioButton rbCustom, RadioButton rbHome,
      RadioButton rbMine, RadioButton rbMsg, RadioButton rbSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flCloud = flCloud;
    this.layoutContent = layoutContent;
    this.radioGroup = radioGroup;
    this.rbCenter = rbCenter;
    this.rbCloud = rbCloud;
    this.rbCustom = rbCustom;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbMsg = rbMsg;
    this.rbSearch = rbSearch;
  }
}
