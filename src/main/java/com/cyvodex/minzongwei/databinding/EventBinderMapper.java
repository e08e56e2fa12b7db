/*
 * Maps four layouts (event detail, place detail, map2 and info report) to their binding classes
 * and names variable ids 0 to 2. getLayoutId resolves a root tag to a layout resource.
 * getDataBinder resolves a layout resource to a private code, verifies the root's tag and builds
 * the binding for that code. Unknown layouts give 0 or null; known layouts with a missing or wrong
 * tag throw.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the old version's event, map and place-detail layouts. */
public class EventBinderMapper extends DataBinderMapper {
  /**
   * BR_ALL is checked by ActivityPlaceDetailBindingImpl and InfoReportViewModelBindingImpl in
   * onFieldChange, and BR_VIEW_MODEL by their setVariable.
   */
  public static final int BR_ALL = 0;
  public static final int BR_VM = 1;
  public static final int BR_VIEW_MODEL = 2;

  public static class BrIdNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(3);

    static {
      NAMES.put(BR_ALL, "_all");
      NAMES.put(BR_VM, "vm");
      NAMES.put(BR_VIEW_MODEL, "viewModel");
    }
  }

  /**
   * Private codes start at 1 because SparseIntArray.get returns 0 for a layout missing from
   * LAYOUT_IDS, and getDataBinder treats 0 as not handled.
   */
  private static final int LAYOUT_ACTIVITY_EVENT_DETAIL = 1;
  private static final int LAYOUT_ACTIVITY_PLACE_DETAIL = 2;
  private static final int LAYOUT_ACTIVITY_MAP2 = 3;
  private static final int LAYOUT_ACTIVITY_INFO_REPORT = 4;

  public static class LayoutIdMap {
    /**
     * The capacity is only an initial size; the map grows to hold the four tags.
     */
    public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(1);

    static {
      LAYOUT_TAGS.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      LAYOUT_TAGS.put("layout/activity_place_detail_0", R.layout.activity_place_detail);
      LAYOUT_TAGS.put("layout/activity_map2_0", R.layout.activity_map2);
      LAYOUT_TAGS.put("layout/activity_info_report_0", R.layout.activity_info_report);
    }
  }

  /**
   * Initial capacity only; the array grows to hold four entries.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.activity_event_detail, LAYOUT_ACTIVITY_EVENT_DETAIL);
    LAYOUT_IDS.put(R.layout.activity_place_detail, LAYOUT_ACTIVITY_PLACE_DETAIL);
    LAYOUT_IDS.put(R.layout.activity_map2, LAYOUT_ACTIVITY_MAP2);
    LAYOUT_IDS.put(R.layout.activity_info_report, LAYOUT_ACTIVITY_INFO_REPORT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_place_detail gives LAYOUT_ACTIVITY_PLACE_DETAIL (2). With root
    // tag "layout/activity_place_detail_0" an ActivityPlaceDetailBindingImpl is built; with any
    // other tag the call throws.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITY_EVENT_DETAIL: {
          if ("layout/activity_event_detail_0".equals(tag)) {
            return new ActivityEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_PLACE_DETAIL: {
          if ("layout/activity_place_detail_0".equals(tag)) {
            return new ActivityPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_MAP2: {
          if ("layout/activity_map2_0".equals(tag)) {
            return new ActivityMap2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map2 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITY_INFO_REPORT: {
          if ("layout/activity_info_report_0".equals(tag)) {
            // activity_info_report is bound by InfoReportViewModelBindingImpl, whose name does not
            // follow the layout name.
            return new InfoReportViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_report is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is resolved from several root views, so this is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_TAGS.get(tag);
    // A tag not in LAYOUT_TAGS maps to 0, the value for no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.NAMES.get(localId);
  }
}
