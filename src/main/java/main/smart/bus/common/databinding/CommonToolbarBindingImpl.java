/*
 * Binds the toolbar layout, which has no variables and no observed fields, so a rebind only clears
 * its one invalidate bit.
 */
package main.smart.bus.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import main.smart.bus.common.R;

public class CommonToolbarBindingImpl extends CommonToolbarBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The back icon and title are found by id into slots 1 and 2. Slot 0 is the root, which is the
    // RelativeLayout itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_iv_back, 1);
    sViewsWithIds.put(R.id.toolbar_tv_title, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CommonToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    this.toolBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Every id is refused, so text and clicks must be set on the view fields directly, as
    // ToolBarHelper does.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, and clearing the flag lets hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
