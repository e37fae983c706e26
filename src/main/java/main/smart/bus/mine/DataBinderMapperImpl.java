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

import main.smart.bus.mine.databinding.ActivityBusCardQueryBindingImpl;
import main.smart.bus.mine.databinding.ActivityChangePassWordBindingImpl;
import main.smart.bus.mine.databinding.ActivityCommentdetailBindingImpl;
import main.smart.bus.mine.databinding.ActivityDrivercommentlistBindingImpl;
import main.smart.bus.mine.databinding.ActivityFeedBackBindingImpl;
import main.smart.bus.mine.databinding.ActivityFeedBackDetailZzBindingImpl;
import main.smart.bus.mine.databinding.ActivityFeedBackDetailsBindingImpl;
import main.smart.bus.mine.databinding.ActivityFeedBackListBindingImpl;
import main.smart.bus.mine.databinding.ActivityFeedBackZzBindingImpl;
import main.smart.bus.mine.databinding.ActivityHotLineBindingImpl;
import main.smart.bus.mine.databinding.ActivityIntelligentServicesBindingImpl;
import main.smart.bus.mine.databinding.ActivityMyBusCardBindingImpl;
import main.smart.bus.mine.databinding.ActivityPrivacySetBindingImpl;
import main.smart.bus.mine.databinding.ActivitySendcommentBindingImpl;
import main.smart.bus.mine.databinding.ActivitySiteswarnBindingImpl;
import main.smart.bus.mine.databinding.FragmentMineBindingImpl;
import main.smart.bus.mine.databinding.ItemCompanyContactBindingImpl;
import main.smart.bus.mine.databinding.ItemCompleteBindingImpl;
import main.smart.bus.mine.databinding.ItemFeedReply2BindingImpl;
import main.smart.bus.mine.databinding.ItemFeedReplyBindingImpl;
import main.smart.bus.mine.databinding.ItemMyBusCardBindingImpl;
import main.smart.bus.mine.databinding.ItemRecruitBindingImpl;
import main.smart.bus.mine.databinding.ItemRefundBindingImpl;
import main.smart.bus.mine.databinding.ItemWaitingTravelBindingImpl;
import main.smart.bus.mine.databinding.MineItemFeedBackListBindingImpl;
import main.smart.bus.mine.databinding.MineItemFeedBackListZzBindingImpl;
import main.smart.bus.mine.databinding.MineItemPictureBindingImpl;
import main.smart.bus.mine.databinding.ViewCommentTypeBindingImpl;
import main.smart.bus.mine.databinding.ViewDriverInfoBindingImpl;
import main.smart.bus.mine.databinding.ViewDrivercommentItemBindingImpl;
import main.smart.bus.mine.databinding.ViewServicesItem1BindingImpl;
import main.smart.bus.mine.databinding.ViewServicesItem2BindingImpl;
import main.smart.bus.mine.databinding.ViewServicesItem3BindingImpl;
import main.smart.bus.mine.databinding.ViewStarCommentBindingImpl;

/**
 * Resolves this module's layouts to their binding classes by way of three parallel tables:
 * layoutResourceIds, the switch cases in getDataBinder, and LayoutIdMap. A layout added or removed
 * in one place must be changed in all three, or lookups return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps R.layout ids to local case numbers 1 to 34. The values must stay unique, positive and
   * equal to the case labels below, because 0 is read as "not found". The capacity of 34 matches
   * the entry count.
   */
  public static final SparseIntArray layoutResourceIds = new SparseIntArray(34);
  
  static {
    // These puts run once, when the class is loaded, before any lookup can read the array.
    layoutResourceIds.put(R.layout.activity_bus_card_query, 1);
    layoutResourceIds.put(R.layout.activity_change_pass_word, 2);
    layoutResourceIds.put(R.layout.activity_commentdetail, 3);
    layoutResourceIds.put(R.layout.activity_drivercommentlist, 4);
    layoutResourceIds.put(R.layout.activity_feed_back, 5);
    layoutResourceIds.put(R.layout.activity_feed_back_detail_zz, 6);
    layoutResourceIds.put(R.layout.activity_feed_back_details, 7);
    layoutResourceIds.put(R.layout.activity_feed_back_list, 8);
    layoutResourceIds.put(R.layout.activity_feed_back_zz, 9);
    layoutResourceIds.put(R.layout.activity_hot_line, 10);
    layoutResourceIds.put(R.layout.activity_intelligent_services, 11);
    layoutResourceIds.put(R.layout.activity_my_bus_card, 12);
    layoutResourceIds.put(R.layout.activity_privacy_set, 13);
    layoutResourceIds.put(R.layout.activity_sendcomment, 14);
    layoutResourceIds.put(R.layout.activity_siteswarn, 15);
    layoutResourceIds.put(R.layout.fragment_mine, 16);
    layoutResourceIds.put(R.layout.item_company_contact, 17);
    layoutResourceIds.put(R.layout.item_complete, 18);
    layoutResourceIds.put(R.layout.item_feed_reply, 19);
    layoutResourceIds.put(R.layout.item_feed_reply2, 20);
    layoutResourceIds.put(R.layout.item_my_bus_card, 21);
    layoutResourceIds.put(R.layout.item_recruit, 22);
    layoutResourceIds.put(R.layout.item_refund, 23);
    layoutResourceIds.put(R.layout.item_waiting_travel, 24);
    layoutResourceIds.put(R.layout.mine_item_feed_back_list, 25);
    layoutResourceIds.put(R.layout.mine_item_feed_back_list_zz, 26);
    layoutResourceIds.put(R.layout.mine_item_picture, 27);
    layoutResourceIds.put(R.layout.view_comment_type, 28);
    layoutResourceIds.put(R.layout.view_driver_info, 29);
    layoutResourceIds.put(R.layout.view_drivercomment_item, 30);
    layoutResourceIds.put(R.layout.view_services_item1, 31);
    layoutResourceIds.put(R.layout.view_services_item2, 32);
    layoutResourceIds.put(R.layout.view_services_item3, 33);
    layoutResourceIds.put(R.layout.view_star_comment, 34);
  }
  
  /**
   * Lists the mappers of the libraries and modules whose layouts this module can inflate, so that
   * ids not listed here can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of mappers added below. A new dependency only grows the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hengyu.common.DataBinderMapperImpl());
    result.add(new com.hy.camera.ui.DataBinderMapperImpl());
    result.add(new main.smart.bus.common.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Builds the binding for a single-root layout. It returns null for a layout this module does not
   * list, and throws when the root view's tag is missing or does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so 0 means the layout is not listed
    // here. Example: R.layout.fragment_mine gives 16, while a layout from another module gives 0.
    int localizedLayoutId = layoutResourceIds.get(layoutId);
    // A miss returns null instead of throwing, so a layout that belongs to another mapper is
    // passed over rather than failing here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag fails with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in layoutResourceIds has a case, so a positive id always either returns
      // a binding or throws. Only an unlisted layout reaches the final return.
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string is accepted. Example: case 16 needs
          // "layout/fragment_mine_0", and any other tag on that view throws
          // IllegalArgumentException below instead of returning null.
          if ("layout/activity_bus_card_query_0".equals(tag)) {
            return new ActivityBusCardQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_card_query is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_change_pass_word_0".equals(tag)) {
            return new ActivityChangePassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass_word is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_commentdetail_0".equals(tag)) {
            return new ActivityCommentdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commentdetail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_drivercommentlist_0".equals(tag)) {
            return new ActivityDrivercommentlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivercommentlist is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_feed_back_detail_zz_0".equals(tag)) {
            return new ActivityFeedBackDetailZzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_detail_zz is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_feed_back_details_0".equals(tag)) {
            return new ActivityFeedBackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_feed_back_list_0".equals(tag)) {
            return new ActivityFeedBackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_feed_back_zz_0".equals(tag)) {
            return new ActivityFeedBackZzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_zz is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_hot_line_0".equals(tag)) {
            return new ActivityHotLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_line is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_intelligent_services_0".equals(tag)) {
            return new ActivityIntelligentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intelligent_services is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_my_bus_card_0".equals(tag)) {
            return new ActivityMyBusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bus_card is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_privacy_set_0".equals(tag)) {
            return new ActivityPrivacySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_set is invalid. Received: " + tag);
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
        case  16: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_company_contact_0".equals(tag)) {
            return new ItemCompanyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_contact is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_complete_0".equals(tag)) {
            return new ItemCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complete is invalid. Received: " + tag);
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
        case  21: {
          if ("layout/item_my_bus_card_0".equals(tag)) {
            return new ItemMyBusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bus_card is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_recruit_0".equals(tag)) {
            return new ItemRecruitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recruit is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_refund_0".equals(tag)) {
            return new ItemRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_waiting_travel_0".equals(tag)) {
            return new ItemWaitingTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waiting_travel is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/mine_item_feed_back_list_0".equals(tag)) {
            return new MineItemFeedBackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_feed_back_list is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/mine_item_feed_back_list_zz_0".equals(tag)) {
            return new MineItemFeedBackListZzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_feed_back_list_zz is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/mine_item_picture_0".equals(tag)) {
            return new MineItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_picture is invalid. Received: " + tag);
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
        case  30: {
          if ("layout/view_drivercomment_item_0".equals(tag)) {
            return new ViewDrivercommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_drivercomment_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/view_services_item1_0".equals(tag)) {
            return new ViewServicesItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_services_item1 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_services_item2_0".equals(tag)) {
            return new ViewServicesItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_services_item2 is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_services_item3_0".equals(tag)) {
            return new ViewServicesItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_services_item3 is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_star_comment_0".equals(tag)) {
            return new ViewStarCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_star_comment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not listed in layoutResourceIds.
    return null;
  }
  
  /**
   * Turns a view tag back into an R.layout id. It returns 0 for a null tag or an unknown tag, and
   * 0 is the same "not found" value that getDataBinder uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null. That null is checked before
    // unboxing to avoid a NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * The multi-root variant never creates a binding. It returns null for a null or empty array, for
   * an unlisted layout, and also for a listed layout whose first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutResourceIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for several root views, so the result is always null once the tag
    // check passes.
    return null;
  }
  
  /**
   * Returns null for an id that is not in BrIdNameMap, because SparseArray.get has no default
   * value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameMap.brIdNames.get(localId);
  }
  
  /**
   * Tag-to-layout lookup used by getLayoutId. Each key must match the string tested in the
   * matching switch case, or a layout found by tag will then be rejected as an invalid tag.
   */
  public static class LayoutIdMap {
    
    /**
     * There are 34 entries. The capacity is only the initial size and does not limit the map.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(34);
    
    static {
      layoutTags.put("layout/activity_bus_card_query_0", R.layout.activity_bus_card_query);
      layoutTags.put("layout/activity_change_pass_word_0", R.layout.activity_change_pass_word);
      layoutTags.put("layout/activity_commentdetail_0", R.layout.activity_commentdetail);
      layoutTags.put("layout/activity_drivercommentlist_0", R.layout.activity_drivercommentlist);
      layoutTags.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      layoutTags.put("layout/activity_feed_back_detail_zz_0", R.layout.activity_feed_back_detail_zz);
      layoutTags.put("layout/activity_feed_back_details_0", R.layout.activity_feed_back_details);
      layoutTags.put("layout/activity_feed_back_list_0", R.layout.activity_feed_back_list);
      layoutTags.put("layout/activity_feed_back_zz_0", R.layout.activity_feed_back_zz);
      layoutTags.put("layout/activity_hot_line_0", R.layout.activity_hot_line);
      layoutTags.put("layout/activity_intelligent_services_0", R.layout.activity_intelligent_services);
      layoutTags.put("layout/activity_my_bus_card_0", R.layout.activity_my_bus_card);
      layoutTags.put("layout/activity_privacy_set_0", R.layout.activity_privacy_set);
      layoutTags.put("layout/activity_sendcomment_0", R.layout.activity_sendcomment);
      layoutTags.put("layout/activity_siteswarn_0", R.layout.activity_siteswarn);
      layoutTags.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutTags.put("layout/item_company_contact_0", R.layout.item_company_contact);
      layoutTags.put("layout/item_complete_0", R.layout.item_complete);
      layoutTags.put("layout/item_feed_reply_0", R.layout.item_feed_reply);
      layoutTags.put("layout/item_feed_reply2_0", R.layout.item_feed_reply2);
      layoutTags.put("layout/item_my_bus_card_0", R.layout.item_my_bus_card);
      layoutTags.put("layout/item_recruit_0", R.layout.item_recruit);
      layoutTags.put("layout/item_refund_0", R.layout.item_refund);
      layoutTags.put("layout/item_waiting_travel_0", R.layout.item_waiting_travel);
      layoutTags.put("layout/mine_item_feed_back_list_0", R.layout.mine_item_feed_back_list);
      layoutTags.put("layout/mine_item_feed_back_list_zz_0", R.layout.mine_item_feed_back_list_zz);
      layoutTags.put("layout/mine_item_picture_0", R.layout.mine_item_picture);
      layoutTags.put("layout/view_comment_type_0", R.layout.view_comment_type);
      layoutTags.put("layout/view_driver_info_0", R.layout.view_driver_info);
      layoutTags.put("layout/view_drivercomment_item_0", R.layout.view_drivercomment_item);
      layoutTags.put("layout/view_services_item1_0", R.layout.view_services_item1);
      layoutTags.put("layout/view_services_item2_0", R.layout.view_services_item2);
      layoutTags.put("layout/view_services_item3_0", R.layout.view_services_item3);
      layoutTags.put("layout/view_star_comment_0", R.layout.view_star_comment);
    }
  }
  
  /**
   * Binding-variable ids and their names, used only by convertBrIdToString. Ids run from 0 to 13,
   * with no gaps, matching the capacity of 14.
   */
  public static class BrIdNameMap {
    
    public static final SparseArray<String> brIdNames = new SparseArray<String>(14);
    
    static {
      // Id 0 is the "_all" entry, so real variable names start at 1.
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
