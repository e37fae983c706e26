package main.smart.bus.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.common.databinding.CommonToolbarBindingImpl;
import main.smart.hy.NoLayoutMapper;

public class DataBinderMapperImpl extends NoLayoutMapper {
  private static final int LAYOUT_COMMONTOOLBAR = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == LAYOUT_COMMONTOOLBAR) {
      Object tag = view.getTag();
      if ("layout/common_toolbar_0".equals(tag)) {
        return new CommonToolbarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/common_toolbar_0".equals(tag) ? R.layout.common_toolbar : 0;
  }
}
