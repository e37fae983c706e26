/*
 * Binds the supplement screen: the adapter variable goes onto the place list, and the view model's
 * places LiveData is observed and its value submitted to that adapter. Setting either variable, a
 * change of the LiveData, or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags and redoes only the steps whose bits are set.
 * The included title bar is invalidated, checked and executed along with this binding.
 */
package main.smart.bus.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import main.smart.bus.home.R;
import main.smart.bus.home.adapter.SupplementAdapter;
import main.smart.bus.home.bean.CardBdPlaceEntity;
import main.smart.bus.home.viewModel.SupplementViewModel;
import main.smart.gaoyou.BR;

public class ActivitySupplementBindingImpl extends ActivitySupplementBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at index 0 includes layout_title at index 1. mapView and listLayout are found by id
    // at 2 and 3, and the list takes 4, giving an array of 5.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1},
        new int[] {main.smart.bus.common.R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 2);
    sViewsWithIds.put(R.id.listLayout, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySupplementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySupplementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (com.baidu.mapapi.map.MapView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (main.smart.bus.common.databinding.LayoutTitleBinding) bindings[1]
    );
    this.rootLayout.setTag(null);
    this.rvPlace.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      setViewModel((SupplementViewModel) variable);
    } else if (BR.adapter == variableId) {
      setAdapter((SupplementAdapter) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable SupplementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable SupplementAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Bit 0x1 marks a new LiveData value. The other bits are 0x2 for the view model, 0x4 for the
    // adapter and 0x8 for invalidateAll.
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
    // 0xc means the adapter or everything changed, so the list gets the adapter again. For
    // example, setAdapter alone leaves 0x4, which passes both tests. A LiveData update leaves 0x1,
    // which skips this step and only resubmits the list.
    if ((dirtyFlags & 0xcL) != 0) {
      this.rvPlace.setAdapter(mAdapter);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      MutableLiveData<List<CardBdPlaceEntity>> places = mViewModel != null ? mViewModel.places : null;
      // A null view model registers null, which drops any earlier observation, and the LiveData is
      // only watched while a lifecycle owner is set. A null list value is passed to submitList as
      // is, which empties the list.
      updateLiveDataRegistration(0, places);
      if (mAdapter != null && places != null) {
        mAdapter.submitList(places.getValue());
      }
    }
    executeBindingsOn(titleBar);
  }
}
