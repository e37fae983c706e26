package main.smart.bus.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import main.smart.bus.home.databinding.HomeActNfcChargeBindingImpl;
import main.smart.bus.home.databinding.HomeActRecNfcSuccessBindingImpl;
import main.smart.bus.home.databinding.HomeItemNfcRecordBindingImpl;
import main.smart.bus.home.databinding.HomePopNfcChargeBindingImpl;
import main.smart.hy.NoLayoutMapper;

public class DataBinderMapperImpl extends NoLayoutMapper {
  private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();

  private static final HashMap<String, Integer> TAG_LAYOUTS = new HashMap<>();

  static {
    LAYOUT_TAGS.put(R.layout.home_act_nfc_charge, "layout/home_act_nfc_charge_0");
    LAYOUT_TAGS.put(R.layout.home_act_rec_nfc_success, "layout/home_act_rec_nfc_success_0");
    LAYOUT_TAGS.put(R.layout.home_item_nfc_record, "layout/home_item_nfc_record_0");
    LAYOUT_TAGS.put(R.layout.home_pop_nfc_charge, "layout/home_pop_nfc_charge_0");
    for (int i = 0; i < LAYOUT_TAGS.size(); i++) {
      TAG_LAYOUTS.put(LAYOUT_TAGS.valueAt(i), LAYOUT_TAGS.keyAt(i));
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String expected = LAYOUT_TAGS.get(layoutId);
    if (expected == null) {
      return null;
    }
    Object tag = view.getTag();
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.home_act_nfc_charge) return new HomeActNfcChargeBindingImpl(component, view);
    if (layoutId == R.layout.home_act_rec_nfc_success) return new HomeActRecNfcSuccessBindingImpl(component, view);
    if (layoutId == R.layout.home_item_nfc_record) return new HomeItemNfcRecordBindingImpl(component, view);
    return new HomePopNfcChargeBindingImpl(component, view);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = TAG_LAYOUTS.get(tag);
    return id == null ? 0 : id;
  }
}
