/*
 * Binds the name and ID number fields two ways to the view model's LiveData: model values are
 * written into the fields, and typed text is written back. mDirtyFlags uses 0x1 for a name change,
 * 0x2 for an ID change, 0x4 for a new view model and 0x8 for a full refresh. executeBindings
 * clears the flags under the lock and redoes only the blocks whose masks match. The text watchers
 * are attached only on a full refresh, and the title layout is refreshed last.
 */
package main.smart.bus.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.cloud.R;
import main.smart.gaoyou.BR;

public class ActivityOpenCloudBusBindingImpl extends ActivityOpenCloudBusBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the title include takes slot 3, the bound fields take slot 1 (name) and slot 2
    // (ID number), and the views that only have ids take slots 4 to 9.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {3}, new int[] {main.smart.bus.common.R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idOneImg, 4);
    sViewsWithIds.put(R.id.idTwoImg, 5);
    sViewsWithIds.put(R.id.privacyLayout, 6);
    sViewsWithIds.put(R.id.privacyCheck, 7);
    sViewsWithIds.put(R.id.tv_yszc, 8);
    sViewsWithIds.put(R.id.submitButton, 9);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers: viewModel.name follows the typed text
  private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Setting the LiveData leads back through onFieldChange to a rebind that writes the same
      // text into the field. TextViewBindingAdapter.setText leaves unchanged text alone, so the
      // round trip stops there.
      if (mViewModel != null) mViewModel.name.setValue(TextViewBindingAdapter.getTextString(etName));
    }
  };

  // Inverse Binding Event Handlers: viewModel.idCard follows the typed text
  private InverseBindingListener etIdCardandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The same round trip as the name listener, for the ID number field.
      if (mViewModel != null) mViewModel.idCard.setValue(TextViewBindingAdapter.getTextString(etIdCard));
    }
  };

  public ActivityOpenCloudBusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityOpenCloudBusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: the name LiveData is local id 0 and the ID LiveData is local id 1,
    // matching bits 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[9]
        , (main.smart.bus.common.databinding.LayoutTitleBinding) bindings[3]
        , (android.widget.TextView) bindings[8]
    );
    ((View) bindings[0]).setTag(null);
    this.etName.setTag(null);
    this.etIdCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough, because both text masks and the watcher mask include it.
      mDirtyFlags = 0x8L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titleLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.cloud.viewModel.OpenCloudBusViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.cloud.viewModel.OpenCloudBusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 2 && fieldId == BR._all) {
      synchronized(this) {
        // Turns the local id into its bit: id 0 gives 0x1 and id 1 gives 0x2.
        mDirtyFlags |= 1L << localFieldId;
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
      mDirtyFlags = 0;
    }
    // 0xd is 0x8|0x4|0x1, meaning a full refresh, a new model or a name change. An ID-only change
    // (0x2) skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<String> name = mViewModel != null ? mViewModel.name : null;
      updateLiveDataRegistration(0, name);
      TextViewBindingAdapter.setText(this.etName, name != null ? name.getValue() : null);
    }
    // 0xe is 0x8|0x4|0x2, the same test for the ID number. A name-only change (0x1) skips it.
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<String> idCard = mViewModel != null ? mViewModel.idCard : null;
      updateLiveDataRegistration(1, idCard);
      TextViewBindingAdapter.setText(this.etIdCard, idCard != null ? idCard.getValue() : null);
    }
    // Runs only on a full refresh, as in the constructor's invalidateAll. The listeners read
    // mViewModel when they fire, so swapping the model needs no new watchers.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etIdCard, null, null, null, etIdCardandroidTextAttrChanged);
    }
    executeBindingsOn(titleLayout);
  }
}
