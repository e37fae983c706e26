/*
 * Binds the click listener of the screen after an NFC load to the guide image and the submit
 * button. Setting the listener marks bit 0 and a full invalidation marks bit 1; executeBindings
 * snapshots and clears the bits, applies the listener if either was set, then runs the toolbar's
 * own pass.
 */
package main.smart.bus.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import main.smart.bus.home.R;
import main.smart.gaoyou.BR;

public class HomeActRecNfcSuccessBindingImpl extends HomeActRecNfcSuccessBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, toolbar include 1, guide image 2, mask 3 (found by id, so its tag is not
    // cleared) and submit button 4.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1},
        new int[] {main.smart.bus.common.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_mask, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeActRecNfcSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeActRecNfcSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[1]
    );
    this.guideImage.setTag(null);
    this.mbSubmit.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 alone is enough, since the 0x3 mask in executeBindings matches it.
      mDirtyFlags = 0x2L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id but the listener's is refused, so nothing is marked.
    if (BR.lis != variableId) {
      return false;
    }
    this.mLis = (View.OnClickListener) variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.lis);
    super.requestRebind();
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so there is nothing to mark.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taken and cleared under the lock so a listener set during the pass marks a new bit for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.guideImage.setOnClickListener(mLis);
      this.mbSubmit.setOnClickListener(mLis);
    }
    executeBindingsOn(toolBar);
  }
}
