/*
 * Concrete binding for the month card layout. Its constructor maps the view tree once into 18
 * slots, then invalidates so the first frame binds. In mDirtyFlags, bit 0x1 tracks the view
 * model's price LiveData, 0x2 the view model itself and 0x4 a full invalidation. executeBindings
 * clears the bits under the lock, sets tvPrice from price and then runs the title bar's bindings.
 */
package main.smart.bus.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.cloud.R;
import main.smart.gaoyou.BR;

public class ActivityMonthCardBindingImpl extends ActivityMonthCardBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, 1 is tvPrice, 2 is the included title bar, and 3 to 17 are the id views
    // listed below.
    sIncludes = new IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {2}, new int[] {main.smart.bus.common.R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_type, 3);
    sViewsWithIds.put(R.id.text_month_type, 4);
    sViewsWithIds.put(R.id.check_box, 5);
    sViewsWithIds.put(R.id.month_layout, 6);
    sViewsWithIds.put(R.id.choose_month_text, 7);
    sViewsWithIds.put(R.id.price_layout, 8);
    sViewsWithIds.put(R.id.pay_title_layout, 9);
    sViewsWithIds.put(R.id.pay_type_layout, 10);
    sViewsWithIds.put(R.id.pay_config_recycler, 11);
    sViewsWithIds.put(R.id.upload_layout, 12);
    sViewsWithIds.put(R.id.iv_positive, 13);
    sViewsWithIds.put(R.id.material_layout, 14);
    sViewsWithIds.put(R.id.iv_card, 15);
    sViewsWithIds.put(R.id.pay_rightnow_mb, 16);
    sViewsWithIds.put(R.id.open_record, 17);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMonthCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once, filling each slot from view tags or ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityMonthCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: the price LiveData, at index 0.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Button) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (main.smart.bus.common.databinding.LayoutTitleBarBinding) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[12]
    );
    ((View) bindings[0]).setTag(null);
    // Clears the binding tags that were used to find these views.
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x4, which executeBindings treats as a full rebind.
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
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.cloud.viewModel.MonthCardViewModel) variable);
      return true;
    }
    // Any other variable id does not belong to this layout, so the method returns false.
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.cloud.viewModel.MonthCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Without a lifecycle owner, LiveData changes are not observed, so the title bar is given the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists. A change in price sets bit 0x1, and returning true asks for a
    // rebind.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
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
      // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
      // mid-bind sets new bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> price = mViewModel != null ? mViewModel.price : null;
      // Observes the current price LiveData and drops the one observed before. A null view model
      // leaves nothing observed and the price text empty.
      updateLiveDataRegistration(0, price);
      TextViewBindingAdapter.setText(this.tvPrice, price != null ? price.getValue() : null);
    }
    // The title bar binds after this layout, within the same pass.
    executeBindingsOn(titleBar);
  }
}
