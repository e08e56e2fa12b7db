/*
 * Maps the notice module's layout resources to their binding classes for data binding.
 * getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * chooses the binding class by the root view's tag, which names the layout variant. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString names binding variable ids.
 * Layouts not listed here give null or 0, and collectDependencies supplies further mappers.
 */
package app.notice.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these four.
   */
  private static final int LAYOUT_NOTICEACTIVITYLST = 1;

  private static final int LAYOUT_NOTICEACTIVITYPLACECANCELINSPECTION = 2;

  private static final int LAYOUT_NOTICEFRAGMENTLIST = 3;

  private static final int LAYOUT_NOTICEITEMVIEWLST = 4;

  /**
   * Capacity 4 matches the four layouts registered below; keys are resource ids and values the
   * local constants.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvodex.module.notice.R.layout.notice_activity_lst, LAYOUT_NOTICEACTIVITYLST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvodex.module.notice.R.layout.notice_activity_place_cancel_inspection, LAYOUT_NOTICEACTIVITYPLACECANCELINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvodex.module.notice.R.layout.notice_fragment_list, LAYOUT_NOTICEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvodex.module.notice.R.layout.notice_item_view_lst, LAYOUT_NOTICEITEMVIEWLST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module looks up 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Layouts handled by data binding carry a root tag naming their variant; a view without one
      // cannot be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTICEACTIVITYLST: {
          // notice_activity_lst has two variants: the layout-v21 tag builds RiskNoticeBindingImpl
          // and the plain layout tag builds NoticeBindingImpl; any other tag throws.
          if ("layout-v21/notice_activity_lst_0".equals(tag)) {
            return new app.notice.binding2.RiskNoticeBindingImpl(component, view);
          }
          if ("layout/notice_activity_lst_0".equals(tag)) {
            return new app.notice.binding2.NoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_activity_lst is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEACTIVITYPLACECANCELINSPECTION: {
          if ("layout/notice_activity_place_cancel_inspection_0".equals(tag)) {
            return new app.notice.binding2.RiskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_activity_place_cancel_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEFRAGMENTLIST: {
          if ("layout/notice_fragment_list_0".equals(tag)) {
            return new app.notice.binding2.RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEITEMVIEWLST: {
          if ("layout/notice_item_view_lst_0".equals(tag)) {
            return new app.notice.binding2.NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_item_view_lst is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For multi-root inflation the first view's tag is still required for these layouts, but no
    // binding is built and null is returned in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag, or a tag not in InnerLayoutIdLookup, gives 0 rather than a resource id, and the
    // null check on tmpVal avoids unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.modules.base.AppDataBinderMapper());
    result.add(new app.modules.base.AppDataBinderMapper());
    result.add(new app.modules.base.AppDataBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys are BR ids 0 to 8 and must match the ids the bindings use, for example 6 for viewModel.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "icon");
      sKeys.put(3, "items");
      sKeys.put(4, "place");
      sKeys.put(5, "title");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "vm");
      sKeys.put(8, "model");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Five tags map to four resource ids, since both notice_activity_lst variants share one id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout-v21/notice_activity_lst_0", com.cyvodex.module.notice.R.layout.notice_activity_lst);
      sKeys.put("layout/notice_activity_lst_0", com.cyvodex.module.notice.R.layout.notice_activity_lst);
      sKeys.put("layout/notice_activity_place_cancel_inspection_0", com.cyvodex.module.notice.R.layout.notice_activity_place_cancel_inspection);
      sKeys.put("layout/notice_fragment_list_0", com.cyvodex.module.notice.R.layout.notice_fragment_list);
      sKeys.put("layout/notice_item_view_lst_0", com.cyvodex.module.notice.R.layout.notice_item_view_lst);
    }
  }
}
