/*
 * Finds the main tab layout's views and hands them to ActivityMainMyBinding. mapBindings fills an
 * 11-slot array: slot 0 is the root LinearLayout, and slots 1 to 10 come from the id table below.
 * There are no variables or observed fields, so the dirty flags only record that a rebind was
 * requested, and executeBindings just clears them.
 */
package main.smart.bus.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import main.smart.bus.main.R$id;

public class ActivityMainMyBindingImpl extends ActivityMainMyBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array, e.g. rb_home maps to 3, which the
    // constructor casts to rbHome.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.container, 1);
    sViewsWithIds.put(R$id.radioGroup, 2);
    sViewsWithIds.put(R$id.rb_home, 3);
    sViewsWithIds.put(R$id.rb_search, 4);
    sViewsWithIds.put(R$id.rb_cloud, 5);
    sViewsWithIds.put(R$id.rb_center, 6);
    sViewsWithIds.put(R$id.rb_custom, 7);
    sViewsWithIds.put(R$id.rb_msg, 8);
    sViewsWithIds.put(R$id.rb_mine, 9);
    sViewsWithIds.put(R$id.fl_cloud, 10);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Slot 0 goes to layoutContent, the root view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[4]
    );
    // Clears the tag on the root content view before setRootTag ties the binding to root.
    this.layoutContent.setTag(null);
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted, so every id reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
