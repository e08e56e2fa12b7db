/*
 * Maps three layouts to their binding classes for the data binding library, and maps the two
 * variable ids of those layouts to their names. getDataBinder turns a layout resource id into a
 * local constant through LAYOUT_IDS, checks the root view's tag against the tag that layout
 * expects, and constructs the matching binding. getLayoutId does the reverse lookup, from a tag
 * through LAYOUT_TAGS. Both tables are filled once in static initializers and only read after
 * that.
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

/**
 * Binder mapper of the old version's construction-safety and statistics screens.
 */
public class OldPlaceBinderMapper extends DataBinderMapper {
    /**
     * Variable ids used by ProblemDiscoverBinding.setVariable and notifyPropertyChanged: 0 is the
     * catch-all id and 1 is the viewModel variable.
     */
    public static final int ALL_ID = 0;
    public static final int VIEW_MODEL_ID = 1;

    private static final SparseArray<String> BR_NAMES = new SparseArray<>(2);
    static {
        BR_NAMES.put(ALL_ID, "_all");
        BR_NAMES.put(VIEW_MODEL_ID, "viewModel");
    }

    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an unmapped key,
     * and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITY_CONSTRUCTION_SAFETY = 1;
    private static final int LAYOUT_ACTIVITY_PLACE_SCORE = 2;
    private static final int LAYOUT_ACTIVITY_PROBLEM_DISCOVER = 3;

    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(3);
    static {
        LAYOUT_IDS.put(R.layout.activity_construction_safety, LAYOUT_ACTIVITY_CONSTRUCTION_SAFETY);
        LAYOUT_IDS.put(R.layout.activity_place_score, LAYOUT_ACTIVITY_PLACE_SCORE);
        LAYOUT_IDS.put(R.layout.activity_problem_discover, LAYOUT_ACTIVITY_PROBLEM_DISCOVER);
        LAYOUT_TAGS.put("layout/activity_construction_safety_0", R.layout.activity_construction_safety);
        LAYOUT_TAGS.put("layout/activity_place_score_0", R.layout.activity_place_score);
        LAYOUT_TAGS.put("layout/activity_problem_discover_0", R.layout.activity_problem_discover);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the library's base adapters mapper so that bindings known to it are found as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Example: a layout id missing from LAYOUT_IDS gives 0, skips the switch and falls through
        // to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to its layout, so it is rejected with an
            // exception instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITY_CONSTRUCTION_SAFETY: {
                    // The tag must name this same layout with the suffix _0; any other tag fails
                    // with an IllegalArgumentException that shows the tag received.
                    if ("layout/activity_construction_safety_0".equals(tag)) {
                        return new ActivityConstructionSafetyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_construction_safety is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PLACE_SCORE: {
                    if ("layout/activity_place_score_0".equals(tag)) {
                        return new ActivityPlaceScoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_place_score is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PROBLEM_DISCOVER: {
                    if ("layout/activity_problem_discover_0".equals(tag)) {
                        return new ProblemDiscoverBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_problem_discover is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Binding from several root views is not handled here; this variant returns null for every
        // layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which means no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LAYOUT_TAGS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0 and 1.
        return BR_NAMES.get(localId);
    }
}
