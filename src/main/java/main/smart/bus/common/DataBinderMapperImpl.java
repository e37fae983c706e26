/*
 * Lists for LayoutMapper each layout of this module that has a binding, with that layout's tag and
 * the constructor of its binding class.
 */
package main.smart.bus.common;

import main.smart.bus.common.databinding.ActivityMapSelectBindingImpl;
import main.smart.bus.common.databinding.CommonProActPagerBindingImpl;
import main.smart.bus.common.databinding.CommonProItemWalletRecBindingImpl;
import main.smart.bus.common.databinding.CommonToolbarBindingImpl;
import main.smart.bus.common.databinding.ItemPayConfigBindingImpl;
import main.smart.bus.common.databinding.LayoutTitleBarBindingImpl;
import main.smart.bus.common.databinding.LayoutTitleBindingImpl;
import main.smart.hy.LayoutMapper;

public class DataBinderMapperImpl extends LayoutMapper {
  /**
   * Each add takes the layout id, a tag of the form layout/<name>_0, and a constructor reference.
   * Another binding layout would need its own line in the same form.
   */
  public DataBinderMapperImpl() {
    add(R.layout.common_toolbar, "layout/common_toolbar_0", CommonToolbarBindingImpl::new);
    add(R.layout.common_pro_act_pager, "layout/common_pro_act_pager_0", CommonProActPagerBindingImpl::new);
    add(R.layout.layout_title_bar, "layout/layout_title_bar_0", LayoutTitleBarBindingImpl::new);
    add(R.layout.layout_title, "layout/layout_title_0", LayoutTitleBindingImpl::new);
    add(R.layout.common_pro_item_wallet_rec, "layout/common_pro_item_wallet_rec_0", CommonProItemWalletRecBindingImpl::new);
    add(R.layout.activity_map_select, "layout/activity_map_select_0", ActivityMapSelectBindingImpl::new);
    add(R.layout.item_pay_config, "layout/item_pay_config_0", ItemPayConfigBindingImpl::new);
  }
}
