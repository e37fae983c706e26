/*
 * Shows the view model's year LiveData in the selectDate text. Bits in mDirtyFlags mark a year
 * change (0x1), a new view model (0x2) and a full refresh (0x4). Setting any bit requests a
 * rebind, and executeBindings clears the bits under the lock before it rewrites the text.
 */
package main.smart.bus.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.cloud.R;
import main.smart.gaoyou.BR;

public class FragmentOpenRecordBindingImpl extends FragmentOpenRecordBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. The four slots are the root (0), selectDate (1, bound), the
    // refresh layout (2) and the list (3).
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  /**
   * All bits are set at first, but the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOpenRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOpenRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the year LiveData under local id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    this.selectDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There is no child binding, so only this binding's own bits count.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.cloud.viewModel.OpenRecordViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.cloud.viewModel.OpenRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the year LiveData (local id 0) marks the binding dirty.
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
      mDirtyFlags = 0;
    }
    // Any of the three bits rewrites the text. For example, a new view model alone gives 0x2, and
    // 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> year = mViewModel != null ? mViewModel.year : null;
      // Moves observation to the current model's year, or stops it when there is no model, so
      // later year values return through onFieldChange.
      updateLiveDataRegistration(0, year);
      TextViewBindingAdapter.setText(this.selectDate, year != null ? year.getValue() : null);
    }
  }
}
