/*
 * Maps six layouts to their binding classes and names the variable ids those bindings use.
 * getLayoutId turns a root-view tag into a layout resource. getDataBinder turns a layout resource
 * into a local code through LAYOUT_IDS, checks the inflated root's tag against the expected string
 * and constructs the matching binding. A layout this mapper does not know yields 0 or null; a
 * known layout with a missing or wrong tag throws.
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

/** Data-binding mapper of the old version's academy, appeal, heat-map chart and grid member layouts. */
public class DemoBinderMapper extends DataBinderMapper {
  /**
   * Variable ids: 0 is the catch-all id checked in onFieldChange, and 2 is viewModel, which
   * GridMemberDetailBindingImpl and AddGridMemberBindingImpl match in setVariable.
   */
  public static final int BR_ALL = 0;
  public static final int BR_SUMMARY_VIEW = 1;
  public static final int BR_VIEW_MODEL = 2;

  public static class BrIdNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(3);

    static {
      NAMES.put(BR_ALL, "_all");
      NAMES.put(BR_SUMMARY_VIEW, "summaryView");
      NAMES.put(BR_VIEW_MODEL, "viewModel");
    }
  }

  /** Keys carry the "_0" suffix and must equal the tag on the inflated root view. */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(6);

    static {
      LAYOUT_TAGS.put("layout/activity_academy_lesson_0", R.layout.activity_academy_lesson);
      LAYOUT_TAGS.put("layout/activity_place_appeal_create_0", R.layout.activity_place_appeal_create);
      LAYOUT_TAGS.put("layout/activity_place_appeal_detail_0", R.layout.activity_place_appeal_detail);
      LAYOUT_TAGS.put("layout/activity_thermodynamic_chart_0", R.layout.activity_thermodynamic_chart);
      LAYOUT_TAGS.put("layout/activity_grid_member_detail_0", R.layout.activity_grid_member_detail);
      LAYOUT_TAGS.put("layout/activity_add_grid_member_0", R.layout.activity_add_grid_member);
    }
  }

  /** Local codes start at 1: SparseIntArray.get gives 0 for a layout this mapper does not handle. */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    // Codes 1 to 6 select the switch cases in getDataBinder. Adding a layout needs an entry here,
    // one in LAYOUT_TAGS and a new case.
    LAYOUT_IDS.put(R.layout.activity_academy_lesson, 1);
    LAYOUT_IDS.put(R.layout.activity_place_appeal_create, 2);
    LAYOUT_IDS.put(R.layout.activity_place_appeal_detail, 3);
    LAYOUT_IDS.put(R.layout.activity_thermodynamic_chart, 4);
    LAYOUT_IDS.put(R.layout.activity_grid_member_detail, 5);
    LAYOUT_IDS.put(R.layout.activity_add_grid_member, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained from here.
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_grid_member_detail maps to 5, the root tag must equal
    // "layout/activity_grid_member_detail_0", and a GridMemberDetailBindingImpl is returned. An
    // unlisted layout maps to 0 and falls through to null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so it fails here rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          // The tag is compared as a string, so a non-string tag never matches and leads to the
          // exception below.
          if ("layout/activity_academy_lesson_0".equals(tag)) {
            return new LessonDetailBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_academy_lesson is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_place_appeal_create_0".equals(tag)) {
            return new PlaceAppealCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_appeal_create is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_place_appeal_detail_0".equals(tag)) {
            return new PlaceAppealDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_appeal_detail is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_thermodynamic_chart_0".equals(tag)) {
            return new ThermodynamicChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thermodynamic_chart is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_grid_member_detail_0".equals(tag)) {
            return new GridMemberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grid_member_detail is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_add_grid_member_0".equals(tag)) {
            return new AddGridMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_grid_member is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: none of the six layouts is resolved from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no layout, the same answer as for an unknown tag below.
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    return BrIdNames.NAMES.get(localId);
  }
}
