/*
 * Maps layout ids and view tags to the generated binding classes for this module, which knows one
 * layout, activity_main_my. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant. The root view's tag is then checked before an ActivityMainMyBindingImpl is built.
 * collectDependencies returns the mappers of other modules that the data binding library consults
 * alongside this one.
 */
package main.smart.bus.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import main.smart.bus.main.databinding.ActivityMainMyBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMAINMY = 1;

  /**
   * Keyed by the app-wide R$layout id and valued by the local constant; capacity 1 matches the
   * single entry put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.activity_main_my, LAYOUT_ACTIVITYMAINMY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the number of mappers added below, and they are returned in the order
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hengyu.common.DataBinderMapperImpl());
    result.add(new com.hy.camera.ui.DataBinderMapperImpl());
    result.add(new main.smart.bus.chartered.DataBinderMapperImpl());
    result.add(new main.smart.bus.cloud.DataBinderMapperImpl());
    result.add(new main.smart.bus.common.DataBinderMapperImpl());
    result.add(new main.smart.bus.home.DataBinderMapperImpl());
    result.add(new main.smart.bus.mine.DataBinderMapperImpl());
    result.add(new main.smart.bus.search.DataBinderMapperImpl());
    result.add(new main.smart.custom2.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {
    /**
     * Maps a view tag string to its layout id; the key is the same tag text that getDataBinder
     * expects on the layout's root view.
     */
    public static final HashMap<String, Integer> layoutNameIds;

    static {
      layoutNameIds = new HashMap<String, Integer>(1);
      layoutNameIds.put("layout/activity_main_my_0", R$layout.activity_main_my);
    }
  }
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames;

    static {
      // The index is the BR field id and the value is its name; id 0, _all, is the data binding id
      // meaning all properties at once.
      brIdNames = new SparseArray<String>(27);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adapter");
      brIdNames.put(2, "adapter2");
      brIdNames.put(3, "assessmentTypes");
      brIdNames.put(4, "busType");
      brIdNames.put(5, "busType2");
      brIdNames.put(6, "carDriverInfo");
      brIdNames.put(7, "collectAdapter");
      brIdNames.put(8, "config");
      brIdNames.put(9, "handler");
      brIdNames.put(10, "hisAdapter");
      brIdNames.put(11, "isVoice");
      brIdNames.put(12, "item");
      brIdNames.put(13, "lis");
      brIdNames.put(14, "lostArticleDetailsAdapter");
      brIdNames.put(15, "pictureAdapter");
      brIdNames.put(16, "poi");
      brIdNames.put(17, "poiItem");
      brIdNames.put(18, "quickAdapter");
      brIdNames.put(19, "recordsBean");
      brIdNames.put(20, "textUtils");
      brIdNames.put(21, "ticketType");
      brIdNames.put(22, "timeBean");
      brIdNames.put(23, "topAdapter");
      brIdNames.put(24, "value");
      brIdNames.put(25, "vm");
      brIdNames.put(26, "voiceType");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, skips the block and makes the method return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged root throws instead of quietly
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINMY: {
          // The tag must equal layout/activity_main_my_0 exactly; a root carrying any other tag
          // string throws rather than being bound to this class.
          if ("layout/activity_main_my_0".equals(tag)) {
            return new ActivityMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_my is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "no layout" value the lookup table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 26, since SparseArray.get yields null for absent keys.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; when it is present, the method still ends by
      // returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
