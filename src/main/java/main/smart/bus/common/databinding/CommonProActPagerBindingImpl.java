/*
 * Binds the paged-list screen, which has no variables of its own. setVariable refuses every id and
 * no field is observed, so all this binding does is keep the included toolbar in step.
 * Invalidating, checking for pending bindings, setting the lifecycle owner and executing all pass
 * on to toolBar.
 */
package main.smart.bus.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import main.smart.bus.common.R;

public class CommonProActPagerBindingImpl extends CommonProActPagerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots: the root, the included common_toolbar at 1, and the refresh layout and
    // list, found by id, at 2 and 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rvRecycler, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CommonProActPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CommonProActPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, since nothing is observed.
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Returning false for every id tells any caller, such as ToolBarHelper, that the value was not
    // taken.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the single invalidate bit, after which the toolbar's own bindings run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }
}
