/*
 * Binds a layout with no binding variables. It holds the layout's six text views and the included
 * toolbar binding, and passes invalidation, pending checks, the lifecycle owner and rebinding on
 * to that toolbar. The static tables are built once and fed to mapBindings, which fills an
 * eight-slot array that the private constructor unpacks into the base class fields.
 */
package main.smart.bus.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import main.smart.bus.mine.R;

public class ActivitySiteswarnBindingImpl extends ActivitySiteswarnBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 is the included toolbar layout, and 2 to 7 are the six text
    // views whose ids are listed below.
    sIncludes = new IncludedLayouts(8);
    // Index 0 says the include sits under the root view, and slot 1 is where the toolbar's binding
    // is placed.
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1},
        new int[] {main.smart.bus.common.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textview_site_name, 2);
    sViewsWithIds.put(R.id.textview_site_content, 3);
    sViewsWithIds.put(R.id.textview_zd_name, 4);
    sViewsWithIds.put(R.id.textview_zd_content, 5);
    sViewsWithIds.put(R.id.textview_sx_name, 6);
    sViewsWithIds.put(R.id.textview_sx_content, 7);
  }

  /**
   * All bits are set at creation, and the constructor's invalidateAll then narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySiteswarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySiteswarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed; each cast takes the slot of its
    // view, and the argument order must match the base constructor's parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables only one bit is needed; any nonzero value means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    // The toolbar keeps its own dirty state, so it has to be invalidated on its own.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included toolbar still has some.
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing of its own to set; executeBindingsOn runs whatever the toolbar has
      // pending.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
