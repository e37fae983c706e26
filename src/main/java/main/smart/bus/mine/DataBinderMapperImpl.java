/*
 * Links this module's data-binding layouts to their generated binding classes, and lists the
 * mappers of five other modules that it depends on. To build a binding, a layout id is turned into
 * a case number through layoutResourceIds. The view's root tag is then checked against the
 * expected tag string before the matching binding is constructed. getLayoutId goes the other way,
 * from a tag string through LayoutIdMap to a layout id. convertBrIdToString turns a variable id
 * into its name through BrIdNameMap. The three tables are static and filled once in static
 * initializers, so the case numbers, tag strings and layout ids must stay in step across them.
 */
package main.smart.bus.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import main.smart.bus.mine.databinding.ActivityFeedBackDetailsBindingImpl;
import main.smart.bus.mine.databinding.ActivitySendcommentBindingImpl;
import main.smart.bus.mine.databinding.ActivitySiteswarnBindingImpl;
import main.smart.bus.mine.databinding.ItemFeedReply2BindingImpl;
import main.smart.bus.mine.databinding.ItemFeedReplyBindingImpl;
import main.smart.bus.mine.databinding.ViewCommentTypeBindingImpl;
import main.smart.bus.mine.databinding.ViewDriverInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps the R.layout ids of the layouts built here to their case numbers. The values must stay
   * unique, positive and equal to the case labels below, because 0 is read as "not found".
   */
  public static final SparseIntArray layoutResourceIds = new SparseIntArray(34);
  
  static {
    layoutResourceIds.put(R.layout.activity_feed_back_details, 7);
    layoutResourceIds.put(R.layout.activity_sendcomment, 14);
    layoutResourceIds.put(R.layout.activity_siteswarn, 15);
    layoutResourceIds.put(R.layout.item_feed_reply, 19);
    layoutResourceIds.put(R.layout.item_feed_reply2, 20);
    layoutResourceIds.put(R.layout.view_comment_type, 28);
    layoutResourceIds.put(R.layout.view_driver_info, 29);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds one mapper per dependency module, and the capacity of 5 matches that count. Each call
    // creates new mapper instances rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hengyu.common.DataBinderMapperImpl());
    result.add(new com.hy.camera.ui.DataBinderMapperImpl());
    result.add(new main.smart.bus.common.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so 0 means the layout is not listed
    // here. Example: R.layout.activity_sendcomment gives 14, while a layout from another module gives 0.
    int localizedLayoutId = layoutResourceIds.get(layoutId);
    // Only a positive case number means the layout belongs to this module. Any other id skips
    // straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout must carry a tag, because the tag decides which layout variant the view
      // came from. A missing tag fails here instead of yielding null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case label must equal the value stored for its layout in layoutResourceIds. A
      // mismatch would make a listed layout fall through the switch and return null.
      switch(localizedLayoutId) {
        case  7: {
          // Calling equals on the literal also works for a tag of any type. A non-String tag or a
          // different variant suffix, such as "_1", fails the test and throws.
          if ("layout/activity_feed_back_details_0".equals(tag)) {
            return new ActivityFeedBackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_details is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_sendcomment_0".equals(tag)) {
            return new ActivitySendcommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sendcomment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_siteswarn_0".equals(tag)) {
            return new ActivitySiteswarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_siteswarn is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_feed_reply_0".equals(tag)) {
            return new ItemFeedReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_reply is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_feed_reply2_0".equals(tag)) {
            return new ItemFeedReply2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_reply2 is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_comment_type_0".equals(tag)) {
            return new ViewCommentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_type is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_driver_info_0".equals(tag)) {
            return new ViewDriverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_driver_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not found in layoutResourceIds, so the caller receives null.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    // HashMap.get returns null for an unknown tag, and it is turned into 0 here rather than
    // unboxed. Example: "layout/view_driver_info_0" gives R.layout.view_driver_info, while any
    // other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutResourceIds.get(layoutId);
    // For a listed layout, the only effect is the tag check on the first view. Every path through
    // this method that does not throw returns null.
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
    // SparseArray.get returns null for an id with no entry. Example: 13 gives "vm", while 14 gives
    // null.
    return BrIdNameMap.brIdNames.get(localId);
  }
  
  public static class LayoutIdMap {
    
    /**
     * One entry for each layout built here. The capacity is only the initial size and does not
     * limit the map.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(34);
    
    static {
      // Each key must be exactly the string that getDataBinder compares the view tag against for
      // the same layout.
      layoutTags.put("layout/activity_feed_back_details_0", R.layout.activity_feed_back_details);
      layoutTags.put("layout/activity_sendcomment_0", R.layout.activity_sendcomment);
      layoutTags.put("layout/activity_siteswarn_0", R.layout.activity_siteswarn);
      layoutTags.put("layout/item_feed_reply_0", R.layout.item_feed_reply);
      layoutTags.put("layout/item_feed_reply2_0", R.layout.item_feed_reply2);
      layoutTags.put("layout/view_comment_type_0", R.layout.view_comment_type);
      layoutTags.put("layout/view_driver_info_0", R.layout.view_driver_info);
    }
  }
  
  public static class BrIdNameMap {
    
    /**
     * Holds ids 0 to 13, with 0 mapped to "_all". The ids must match the case-free numbering that
     * convertBrIdToString is asked about.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(14);
    
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adapter");
      brIdNames.put(2, "assessmentTypes");
      brIdNames.put(3, "carDriverInfo");
      brIdNames.put(4, "handler");
      brIdNames.put(5, "item");
      brIdNames.put(6, "lis");
      brIdNames.put(7, "pictureAdapter");
      brIdNames.put(8, "poi");
      brIdNames.put(9, "poiItem");
      brIdNames.put(10, "textUtils");
      brIdNames.put(11, "topAdapter");
      brIdNames.put(12, "value");
      brIdNames.put(13, "vm");
    }
  }
}
