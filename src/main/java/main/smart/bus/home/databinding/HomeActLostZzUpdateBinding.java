/*
 * Holds the views of the screen for editing a lost-and-found record, plus the two variables its
 * layout binds: the record's view model and one click listener. Each view is final and handed in
 * once, already found in the inflated layout; the concrete binding fills the variables and keeps
 * the views in step with them.
 */
package main.smart.bus.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import main.smart.bus.common.databinding.CommonToolbarBinding;
import main.smart.bus.home.viewModel.LossZzUpdateVm;

public abstract class HomeActLostZzUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Button mbSubmit;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final CommonToolbarBinding toolBar;

  @NonNull
  public final TextView tvCph;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvObjType;

  @NonNull
  public final TextView tvPublishType;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound view model; its LiveData fields fill the text views and edit texts, and four of them are
   * written back as the user types into the edit texts.
   */
  @Bindable
  protected LossZzUpdateVm mViewModel;

  @Bindable
  protected View.OnClickListener mLis;

  protected HomeActLostZzUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etName, EditText etPhone, EditText etTitle, Button mbSubmit, RecyclerView rvPicture, CommonToolbarBinding toolBar, TextView tvCph, TextView tvLineName, TextView tvObjType, TextView tvPublishType, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.mbSubmit = mbSubmit;
    this.rvPicture = rvPicture;
    this.toolBar = toolBar;
    // Registering the included toolbar binding makes its bindings run, and its pending work count,
    // as part of this binding.
    setContainedBinding(this.toolBar);
    this.tvCph = tvCph;
    this.tvLineName = tvLineName;
    this.tvObjType = tvObjType;
    this.tvPublishType = tvPublishType;
    this.tvTime = tvTime;
  }
}
