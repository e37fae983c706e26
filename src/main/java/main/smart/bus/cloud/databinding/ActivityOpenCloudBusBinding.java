/*
 * Gives the cloud bus opening form typed access to its name and ID number inputs, its ID photo
 * images, its privacy controls, the submit button and the included title layout, together with the
 * OpenCloudBusViewModel bound to them. A concrete subclass supplies the views to the constructor.
 * inflate builds the layout through the default binding component.
 */
package main.smart.bus.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import main.smart.bus.cloud.R;
import main.smart.bus.cloud.viewModel.OpenCloudBusViewModel;
import main.smart.bus.common.databinding.LayoutTitleBinding;

public abstract class ActivityOpenCloudBusBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView idOneImg;

  @NonNull
  public final ImageView idTwoImg;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvYszc;

  /**
   * The subclass reads this both to fill the two input fields and to store what the user types.
   * While it is null, typed text stays only in the fields.
   */
  @Bindable
  protected OpenCloudBusViewModel mViewModel;

  protected ActivityOpenCloudBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCard, EditText etName, ImageView idOneImg, ImageView idTwoImg, CheckBox privacyCheck, LinearLayout privacyLayout, Button submitButton, LayoutTitleBinding titleLayout, TextView tvYszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.idOneImg = idOneImg;
    this.idTwoImg = idTwoImg;
    this.privacyCheck = privacyCheck;
    this.privacyLayout = privacyLayout;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    // Makes the title layout a child binding, so its refreshes run through this one.
    setContainedBinding(this.titleLayout);
    this.tvYszc = tvYszc;
  }

  public abstract void setViewModel(@Nullable OpenCloudBusViewModel viewModel);

  @NonNull
  public static ActivityOpenCloudBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached to a parent, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityOpenCloudBusBinding>inflateInternal(inflater, R.layout.activity_open_cloud_bus, null, false, DataBindingUtil.getDefaultComponent());
  }
}
