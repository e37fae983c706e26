/*
 * Holds the views of the map-picking screen: the map, a search box, two place lists and an
 * included title bar. It also declares the screen's three bindable values, which are the view
 * model and the two list adapters. The concrete subclass fills these fields from the inflated view
 * tree and turns each setter into a rebind, and inflate is where a screen starts.
 */
package main.smart.bus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import main.smart.bus.common.R;
import main.smart.bus.common.mapSelect.MapSelectViewModel;
import main.smart.bus.common.mapSelect.PoiAdapter;
import main.smart.bus.common.mapSelect.PoiTopAdapter;

public abstract class ActivityMapSelectBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @Bindable
  protected MapSelectViewModel mViewModel;

  @Bindable
  protected PoiTopAdapter mTopAdapter;

  @Bindable
  protected PoiAdapter mPoiAdapter;

  protected ActivityMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView rvPoi, RecyclerView rvTop, SearchView searchView, LayoutTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.rvPoi = rvPoi;
    this.rvTop = rvTop;
    this.searchView = searchView;
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding, so its pending bindings and rebinds
    // follow this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable MapSelectViewModel viewModel);

  public abstract void setTopAdapter(@Nullable PoiTopAdapter topAdapter);

  public abstract void setPoiAdapter(@Nullable PoiAdapter poiAdapter);

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates activity_map_select with no parent and without attaching it, so the caller adds the
    // root view itself.
    return ViewDataBinding.<ActivityMapSelectBinding>inflateInternal(inflater, R.layout.activity_map_select, null, false, DataBindingUtil.getDefaultComponent());
  }
}
