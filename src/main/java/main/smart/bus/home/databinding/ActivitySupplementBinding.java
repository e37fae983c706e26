/*
 * Declares the supplement screen's binding: the map view, the list and its container, the root,
 * the included title bar, and the two layout variables, the view model and the adapter. The Impl
 * subclass fills these from the mapped view tree and implements the two setters. inflate builds
 * the binding from the layout with the default binding component, no parent and nothing attached.
 */
package main.smart.bus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import main.smart.bus.common.databinding.LayoutTitleBinding;
import main.smart.bus.home.R;
import main.smart.bus.home.adapter.SupplementAdapter;
import main.smart.bus.home.viewModel.SupplementViewModel;

public abstract class ActivitySupplementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @Bindable
  protected SupplementViewModel mViewModel;

  @Bindable
  protected SupplementAdapter mAdapter;

  protected ActivitySupplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, MapView mapView, LinearLayout rootLayout, RecyclerView rvPlace, LayoutTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.rvPlace = rvPlace;
    this.titleBar = titleBar;
    // Marks the title bar binding as held by this one, so any rebind it requests is routed through
    // this outer binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable SupplementViewModel viewModel);

  public abstract void setAdapter(@Nullable SupplementAdapter adapter);

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySupplementBinding>inflateInternal(inflater, R.layout.activity_supplement, null, false, DataBindingUtil.getDefaultComponent());
  }
}
