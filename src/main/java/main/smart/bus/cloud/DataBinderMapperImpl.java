/*
 * Registers this module's seven binding layouts with LayoutMapper. Each entry pairs a layout
 * resource, the tag its generated binding gives the root view, and a constructor that takes the
 * binding component and the root view.
 */
package main.smart.bus.cloud;

import main.smart.bus.cloud.databinding.ActivityMonthCardBindingImpl;
import main.smart.bus.cloud.databinding.ActivityMyWalletBindingImpl;
import main.smart.bus.cloud.databinding.ActivityOpenCloudBusBindingImpl;
import main.smart.bus.cloud.databinding.FragmentOpenRecordBindingImpl;
import main.smart.bus.cloud.databinding.FragmentRechargeRecordBindingImpl;
import main.smart.bus.cloud.databinding.ItemRechargeRecordBindingImpl;
import main.smart.bus.cloud.databinding.OpenRecordItemBindingImpl;
import main.smart.hy.LayoutMapper;

public class DataBinderMapperImpl extends LayoutMapper {
  public DataBinderMapperImpl() {
    // Each constructor reference matches a public (DataBindingComponent, View) constructor, as
    // ActivityMonthCardBindingImpl shows.
    add(R.layout.activity_my_wallet, "layout/activity_my_wallet_0", ActivityMyWalletBindingImpl::new);
    add(R.layout.activity_open_cloud_bus, "layout/activity_open_cloud_bus_0", ActivityOpenCloudBusBindingImpl::new);
    add(R.layout.activity_month_card, "layout/activity_month_card_0", ActivityMonthCardBindingImpl::new);
    add(R.layout.fragment_recharge_record, "layout/fragment_recharge_record_0", FragmentRechargeRecordBindingImpl::new);
    add(R.layout.fragment_open_record, "layout/fragment_open_record_0", FragmentOpenRecordBindingImpl::new);
    add(R.layout.item_recharge_record, "layout/item_recharge_record_0", ItemRechargeRecordBindingImpl::new);
    add(R.layout.open_record_item, "layout/open_record_item_0", OpenRecordItemBindingImpl::new);
  }
}
