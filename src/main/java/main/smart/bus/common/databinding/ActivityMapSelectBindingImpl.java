/*
 * Binds the map-picking screen. Setting the view model or an adapter marks a bit in mDirtyFlags
 * and asks for a rebind, and executeBindings then re-reads only the parts whose bits are set.
 * Three LiveData fields of the view model are observed as local fields 0 to 2, so a change in one
 * of them marks its own bit and refreshes only the list or visibility that it drives. The included
 * title bar is invalidated, given the lifecycle owner and executed along with this binding.
 */
package main.smart.bus.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import main.smart.bus.common.R;
import main.smart.bus.common.bean.PoiBean;
import main.smart.bus.common.mapSelect.MapSelectViewModel;
import main.smart.bus.common.mapSelect.PoiAdapter;
import main.smart.bus.common.mapSelect.PoiTopAdapter;
import main.smart.gaoyou.BR;

public class ActivityMapSelectBindingImpl extends ActivityMapSelectBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six view slots: 0 is the root, 1 is the included layout_title, 2 and 3 are the
    // search box and map found by id, and 4 and 5 are the top list and the place list.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.mapView, 3);
  }

  /**
   * Bits 0x1, 0x2 and 0x4 stand for the poi list, top list and search focus LiveData. Bits 0x8,
   * 0x10 and 0x20 stand for the view model, top adapter and poi adapter, and 0x40 marks a full
   * invalidate.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMapSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMapSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the three LiveData registrations made in executeBindings.
    super(bindingComponent, root, 3
        , (com.baidu.mapapi.map.MapView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        , (main.smart.bus.common.databinding.LayoutTitleBinding) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    this.rvPoi.setTag(null);
    this.rvTop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
      setViewModel((MapSelectViewModel) variable);
    } else if (BR.topAdapter == variableId) {
      setTopAdapter((PoiTopAdapter) variable);
    } else if (BR.poiAdapter == variableId) {
      setPoiAdapter((PoiAdapter) variable);
    } else {
      return false;
    }
    return true;
  }

  private void dirty(long flag, int variableId) {
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MapSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    dirty(0x8L, BR.viewModel);
  }

  @Override
  public void setTopAdapter(@Nullable PoiTopAdapter TopAdapter) {
    this.mTopAdapter = TopAdapter;
    dirty(0x10L, BR.topAdapter);
  }

  @Override
  public void setPoiAdapter(@Nullable PoiAdapter PoiAdapter) {
    this.mPoiAdapter = PoiAdapter;
    dirty(0x20L, BR.poiAdapter);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the three LiveData slots count here. For example, a change in slot 1, the top list,
    // sets bit 0x2, which reruns only the top list block.
    if (localFieldId < 3 && fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapSelectViewModel viewModel = mViewModel;
    // Each field is read once. With no view model all three are null, and the registrations below
    // are then made with null.
    MutableLiveData<List<PoiBean>> poiList = viewModel != null ? viewModel.poiList : null;
    MutableLiveData<List<PoiInfo>> topList = viewModel != null ? viewModel.topList : null;
    MutableLiveData<Boolean> searchFocused = viewModel != null ? viewModel.searchFocused : null;
    // Mask 0x69 covers invalidate, poi adapter, view model and poi list. The adapter is reset only
    // on 0x60, so a new list on its own is just resubmitted.
    if ((dirtyFlags & 0x69L) != 0) {
      updateLiveDataRegistration(0, poiList);
      if ((dirtyFlags & 0x60L) != 0) this.rvPoi.setAdapter(mPoiAdapter);
      if (mPoiAdapter != null && poiList != null) mPoiAdapter.submitList(poiList.getValue());
    }
    if ((dirtyFlags & 0x5aL) != 0) {
      updateLiveDataRegistration(1, topList);
      if ((dirtyFlags & 0x50L) != 0) this.rvTop.setAdapter(mTopAdapter);
      if (mTopAdapter != null && topList != null) mTopAdapter.submitList(topList.getValue());
    }
    // The top list shows only while searchFocused holds TRUE, and a null view model or null value
    // hides it.
    if ((dirtyFlags & 0x4cL) != 0) {
      updateLiveDataRegistration(2, searchFocused);
      boolean focused = searchFocused != null && Boolean.TRUE.equals(searchFocused.getValue());
      this.rvTop.setVisibility(focused ? View.VISIBLE : View.GONE);
    }
    executeBindingsOn(titleBar);
  }
}
