/*
 * Gives the open record fragment typed access to its selected-year text, its SmartRefreshLayout
 * and its record list, together with the OpenRecordViewModel bound to them. A concrete subclass
 * passes the views to the constructor.
 */
package main.smart.bus.cloud.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import main.smart.bus.cloud.viewModel.OpenRecordViewModel;

public abstract class FragmentOpenRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectDate;

  /**
   * The subclass shows this model's year in selectDate. When the model is null, the text is empty.
   */
  @Bindable
  protected OpenRecordViewModel mViewModel;

  protected FragmentOpenRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView selectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectDate = selectDate;
  }

  public abstract void setViewModel(@Nullable OpenRecordViewModel viewModel);
}
