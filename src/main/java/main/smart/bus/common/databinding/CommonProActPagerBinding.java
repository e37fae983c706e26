/*
 * Holds the views of the shared paged-list screen: a pull-to-refresh container, its list, and the
 * included common toolbar that ToolBarHelper can title.
 */
package main.smart.bus.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonProActPagerBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final CommonToolbarBinding toolBar;

  protected CommonProActPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvRecycler, CommonToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.toolBar = toolBar;
    // Makes the toolbar a child binding, so it rebinds along with this layout.
    setContainedBinding(this.toolBar);
  }
}
