/*
 * Keeps the balance text in step with the view model's balance LiveData. Three bits in mDirtyFlags
 * record why a redraw is due: 0x1 means the observed balance changed, 0x2 means a new view model
 * was set, and 0x4 means a full refresh was requested. setViewModel, onFieldChange and
 * invalidateAll set these bits. executeBindings takes and clears them under the lock, rewrites the
 * text and then refreshes the included title bar.
 */
package main.smart.bus.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.cloud.R;
import main.smart.gaoyou.BR;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the eight-slot binding array. The title bar include sits under the root (slot 0)
    // and fills slot 2.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {2}, new int[] {main.smart.bus.common.R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no expressions get fixed slots 3 to 7. Slot 1 is the bound balance
    // text.
    sViewsWithIds.put(R.id.tv_rufund, 3);
    sViewsWithIds.put(R.id.recharge_record, 4);
    sViewsWithIds.put(R.id.money_recycler, 5);
    sViewsWithIds.put(R.id.pay_config_recycler, 6);
    sViewsWithIds.put(R.id.pay_rightnow_mb, 7);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before the
   * first bind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields: only the balance LiveData, under local id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (main.smart.bus.common.databinding.LayoutTitleBarBinding) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
    );
    ((View) bindings[0]).setTag(null);
    this.tvBalance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work even when only the title bar has changes.
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.cloud.viewModel.MyWalletViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.cloud.viewModel.MyWalletViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the balance LiveData (local id 0) marks this binding dirty. Anything else
    // returns false and causes no rebind.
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
    // 0x7 covers all three causes. For example, a balance update alone leaves 0x1, and 0x1 & 0x7
    // is nonzero, so the text is rewritten.
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> balance = mViewModel != null ? mViewModel.balance : null;
      // Moves observation to the current model's balance, or drops it when the model is null, so
      // later balance values come back through onFieldChange.
      updateLiveDataRegistration(0, balance);
      TextViewBindingAdapter.setText(this.tvBalance, balance != null ? balance.getValue() : null);
    }
    executeBindingsOn(titleBar);
  }
}
