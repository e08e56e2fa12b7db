/*
 * Data-binding mapper that resolves binding classes and variable names through lookup tables. A
 * tag string maps to a layout id, a layout id maps to a local index, and index 1 with the matching
 * view tag yields an ItemPlaceBindingImpl. A missing tag on a known layout raises a
 * RuntimeException, a wrong tag raises an IllegalArgumentException, and unknown layouts return
 * null.
 */
package app.modules.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the base module (its one binding layout, view_place_simple); lookups for other layouts
 * fall through to the mappers returned by collectDependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        /**
         * Maps a tag string to a layout resource id; read by getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIds =
            new HashMap<String, Integer>(1);
        static {
            layoutIds.put("layout/view_place_simple_0", com.cyvodex.app.base.R.layout.view_place_simple);
        }
    }

    public static class BrIdNames {
        /**
         * Maps a BR id to a variable name; read by convertBrIdToString.
         */
        public static final SparseArray<String> brIds = new SparseArray<String>(2);
        static {
            brIds.put(0, "_all");
            brIds.put(4, "place");
        }
    }

    /**
     * Layouts of this module, numbered from 1; get() returns 0 for every other id, so neither
     * getDataBinder overload throws and both return null for those.
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(1);
    static {
        emptyIds.put(com.cyvodex.app.base.R.layout.view_place_simple, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The library's base-adapters mapper is the only dependency listed.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Checked before matching so that an untagged view of this layout fails early; unknown
        // layouts get 0 and skip both checks.
        if (emptyIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (emptyIds.get(layoutId) == 1) {
            if ("layout/view_place_simple_0".equals(view.getTag())) {
                return new app.place.databinding.ItemPlaceBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_place_simple is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Unknown ids return null.
        String value = BrIdNames.brIds.get(id);
        return value;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only the tag check is made, and a null or empty array skips it; the method returns null
        // unless it throws.
        if (view != null && view.length != 0 && emptyIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
