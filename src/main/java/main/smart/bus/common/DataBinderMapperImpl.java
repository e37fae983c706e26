package main.smart.bus.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.common.databinding.CommonProActPagerBindingImpl;
import main.smart.bus.common.databinding.CommonToolbarBindingImpl;
import main.smart.hy.NoLayoutMapper;

public class DataBinderMapperImpl extends NoLayoutMapper {
  private static final int LAYOUT_COMMONTOOLBAR = 1;

  private static final int LAYOUT_COMMONPROACTPAGER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_pro_act_pager, LAYOUT_COMMONPROACTPAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    Object tag = view.getTag();
    switch (localizedLayoutId) {
      case LAYOUT_COMMONTOOLBAR:
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      case LAYOUT_COMMONPROACTPAGER:
        if ("layout/common_pro_act_pager_0".equals(tag)) {
          return new CommonProActPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_pro_act_pager is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/common_toolbar_0".equals(tag)) return R.layout.common_toolbar;
    return "layout/common_pro_act_pager_0".equals(tag) ? R.layout.common_pro_act_pager : 0;
  }
}
