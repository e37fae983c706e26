/*
 * Data binding mapper for the app module that owns no layouts itself. It lists fifteen library and
 * feature mappers as dependencies and holds a table that turns BR variable ids into names. Its
 * layout lookup tables are empty, so every lookup here returns 0 or null.
 */
package main.smart.hy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty, so get() returns 0 for any layout id and the tag checks below never run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the fifteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hengyu.common.DataBinderMapperImpl());
    result.add(new com.hy.camera.ui.DataBinderMapperImpl());
    result.add(new main.smart.bus.chartered.DataBinderMapperImpl());
    result.add(new main.smart.bus.cloud.DataBinderMapperImpl());
    result.add(new main.smart.bus.common.DataBinderMapperImpl());
    result.add(new main.smart.bus.face.DataBinderMapperImpl());
    result.add(new main.smart.bus.home.DataBinderMapperImpl());
    result.add(new main.smart.bus.login.DataBinderMapperImpl());
    result.add(new main.smart.bus.main.DataBinderMapperImpl());
    result.add(new main.smart.bus.mine.DataBinderMapperImpl());
    result.add(new main.smart.bus.search.DataBinderMapperImpl());
    result.add(new main.smart.custom2.DataBinderMapperImpl());
    result.add(new main.smart.verify.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The layout id has no entry here, so the result falls through to null for every id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0. The key map is empty, so any other tag also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 26 give a variable name, for example 25 gives "vm"; SparseArray.get returns null
    // for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * There are 27 entries with keys 0 to 26, and key 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapter2");
      sKeys.put(3, "assessmentTypes");
      sKeys.put(4, "busType");
      sKeys.put(5, "busType2");
      sKeys.put(6, "carDriverInfo");
      sKeys.put(7, "collectAdapter");
      sKeys.put(8, "config");
      sKeys.put(9, "handler");
      sKeys.put(10, "hisAdapter");
      sKeys.put(11, "isVoice");
      sKeys.put(12, "item");
      sKeys.put(13, "lis");
      sKeys.put(14, "lostArticleDetailsAdapter");
      sKeys.put(15, "pictureAdapter");
      sKeys.put(16, "poi");
      sKeys.put(17, "poiItem");
      sKeys.put(18, "quickAdapter");
      sKeys.put(19, "recordsBean");
      sKeys.put(20, "textUtils");
      sKeys.put(21, "ticketType");
      sKeys.put(22, "timeBean");
      sKeys.put(23, "topAdapter");
      sKeys.put(24, "value");
      sKeys.put(25, "vm");
      sKeys.put(26, "voiceType");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is empty, which is why getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
