/*
 * Lists this module's six data-bound layouts for LayoutMapper, each as its resource id, its root
 * tag string and a constructor reference for its binding class.
 */
package main.smart.bus.home;

import main.smart.bus.home.databinding.ActivitySupplementBindingImpl;
import main.smart.bus.home.databinding.HomeActLostZzUpdateBindingImpl;
import main.smart.bus.home.databinding.HomeActNfcChargeBindingImpl;
import main.smart.bus.home.databinding.HomeActRecNfcSuccessBindingImpl;
import main.smart.bus.home.databinding.HomeItemNfcRecordBindingImpl;
import main.smart.bus.home.databinding.HomePopNfcChargeBindingImpl;
import main.smart.hy.LayoutMapper;

public class DataBinderMapperImpl extends LayoutMapper {
  public DataBinderMapperImpl() {
    // Each tag has the form layout/<resource name>_0, which data binding sets on a bound layout's
    // root view. Renaming a layout means changing its id and its tag here together.
    add(R.layout.activity_supplement, "layout/activity_supplement_0", ActivitySupplementBindingImpl::new);
    add(R.layout.home_act_lost_zz_update, "layout/home_act_lost_zz_update_0", HomeActLostZzUpdateBindingImpl::new);
    add(R.layout.home_act_nfc_charge, "layout/home_act_nfc_charge_0", HomeActNfcChargeBindingImpl::new);
    add(R.layout.home_act_rec_nfc_success, "layout/home_act_rec_nfc_success_0", HomeActRecNfcSuccessBindingImpl::new);
    add(R.layout.home_item_nfc_record, "layout/home_item_nfc_record_0", HomeItemNfcRecordBindingImpl::new);
    add(R.layout.home_pop_nfc_charge, "layout/home_pop_nfc_charge_0", HomePopNfcChargeBindingImpl::new);
  }
}
