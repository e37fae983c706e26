/*
 * Ties the three form fields to the CarDriverInfo held in viewModel.carInfo. executeBindings
 * observes carInfo and copies its line code, licence number and driver name into the fields. Three
 * watchers write edits back onto that same object through its setters and never call setValue on
 * carInfo. The dirty bits are: 0x1 when carInfo changes, 0x2 when the view model is replaced, and
 * 0x4 on full invalidation.
 */
package main.smart.bus.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.gaoyou.BR;

public class ViewDriverInfoBindingImpl extends ViewDriverInfoBinding {

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers: the typed text goes back into viewModel.carInfo
  private InverseBindingListener etDriverandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // carInfo() gives null when there is no view model or no value, and then the edit is not
      // stored.
      CarDriverInfo info = carInfo();
      if (info != null) info.setDriverName(TextViewBindingAdapter.getTextString(etDriver));
    }
  };
  private InverseBindingListener etLineandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      CarDriverInfo info = carInfo();
      if (info != null) info.setLineCode(TextViewBindingAdapter.getTextString(etLine));
    }
  };
  private InverseBindingListener etPlateandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      CarDriverInfo info = carInfo();
      if (info != null) info.setLicenseNumber(TextViewBindingAdapter.getTextString(etPlate));
    }
  };

  public ViewDriverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three EditTexts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ViewDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the driver field, slot 1 the line and slot 2 the plate; swapping them would show
    // one value in another's field.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    this.etDriver.setTag(null);
    this.etLine.setTag(null);
    this.etPlate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reads the current value each time, so an edit goes to whatever object carInfo holds at that
   * moment.
   */
  private CarDriverInfo carInfo() {
    return mViewModel == null ? null : mViewModel.carInfo.getValue();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 also passes the 0x7 check, so a full rebind fills the fields and installs the
      // watchers.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.mine.viewModel.SendCommentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.mine.viewModel.SendCommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only the view-model bit is set, so carInfo is re-read and re-registered while the watchers
      // stay as they are.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the carInfo LiveData, and a new value posted to it sets 0x1.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets changes that arrive during this pass schedule a new one.
      mDirtyFlags = 0;
    }
    // Read once so that the whole pass uses a single view model.
    main.smart.bus.mine.viewModel.SendCommentViewModel viewModel = mViewModel;
    String lineCode = null;
    String licenseNumber = null;
    String driverName = null;
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<CarDriverInfo> viewModelCarInfo = viewModel != null ? viewModel.carInfo : null;
      updateLiveDataRegistration(0, viewModelCarInfo);
      CarDriverInfo info = viewModelCarInfo != null ? viewModelCarInfo.getValue() : null;
      // If the view model or its value is null, all three strings stay null and setText clears the
      // fields.
      if (info != null) {
        lineCode = info.getLineCode();
        licenseNumber = info.getLicenseNumber();
        driverName = info.getDriverName();
      }
      TextViewBindingAdapter.setText(this.etLine, lineCode);
      TextViewBindingAdapter.setText(this.etPlate, licenseNumber);
      TextViewBindingAdapter.setText(this.etDriver, driverName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The watchers only have to be installed once, on full invalidation.
      TextViewBindingAdapter.setTextWatcher(this.etLine, null, null, null, etLineandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPlate, null, null, null, etPlateandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etDriver, null, null, null, etDriverandroidTextAttrChanged);
    }
  }
}
