/*
 * Data-binding mapper for six census layouts. getLayoutId turns a view tag such as
 * "layout/census_fragment_home_0" into a layout id. getDataBinder turns that id into a local index
 * from 1 to 6 and, after checking the view's tag, builds the matching binding class, while
 * convertBrIdToString names binding variables. Layouts outside these tables yield 0 or null here,
 * and collectDependencies lists the other mappers.
 */
package census.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.modules.base.AppDataBinderMapper;
import app.census.binding.CensusDetailBindingImpl;
import app.census.binding.DistributionBinding;
import app.census.binding.CensusRegionBinding;
import app.census.binding.ReligionOverviewBindingImpl;
import app.census.binding.NotFinishedBinding;
import app.census.binding.CensusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import net.cyvodex.module.census.R;

public class CensusDataBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        /**
         * Six entries, one for each layout; getLayoutId returns 0 for tags not listed.
         */
        public static final HashMap<String, Integer> layoutIds =
            new HashMap<String, Integer>(6);
        static {
            layoutIds.put("layout/census_fragment_detail_0", R.layout.census_fragment_detail);
            layoutIds.put("layout/census_fragment_distribute_list_0", R.layout.census_fragment_distribute_list);
            layoutIds.put("layout/census_fragment_entry_0", R.layout.census_fragment_entry);
            layoutIds.put("layout/census_fragment_home_0", R.layout.census_fragment_home);
            layoutIds.put("layout/census_fragment_not_finish_list_0", R.layout.census_fragment_not_finish_list);
            layoutIds.put("layout/census_fragment_progress_list_0", R.layout.census_fragment_progress_list);
        }
    }

    public static class BrIdNames {
        /**
         * Five BR ids and their names; any other id returns null from convertBrIdToString.
         */
        public static final SparseArray<String> brIds = new SparseArray<String>(5);
        static {
            brIds.put(0, "_all");
            brIds.put(1, "adapter");
            brIds.put(2, "overviewAdapter");
            brIds.put(3, "place");
            brIds.put(4, "vm");
        }
    }

    /**
     * Maps a layout resource id to the local index used by the switch in getDataBinder;
     * SparseIntArray.get returns 0 for layouts not listed, and 0 means the layout is not handled
     * here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

    static {
        LAYOUT_IDS.put(R.layout.census_fragment_detail, 1);
        LAYOUT_IDS.put(R.layout.census_fragment_distribute_list, 2);
        LAYOUT_IDS.put(R.layout.census_fragment_entry, 3);
        LAYOUT_IDS.put(R.layout.census_fragment_home, 4);
        LAYOUT_IDS.put(R.layout.census_fragment_not_finish_list, 5);
        LAYOUT_IDS.put(R.layout.census_fragment_progress_list, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The dependencies are the library's base-adapters mapper and three separate
        // AppDataBinderMapper instances, four entries in all.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.census_fragment_home gives 4. A view tagged
        // "layout/census_fragment_home_0" then yields a ReligionOverviewBindingImpl, any other tag
        // throws IllegalArgumentException, and a missing tag throws RuntimeException before the
        // switch.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only listed layouts are handled, and the null-tag check comes before any tag comparison.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case pairs one layout with one tag and one binding class, in the same order
                // as LAYOUT_IDS.
                case 1: {
                    if ("layout/census_fragment_detail_0".equals(tag)) {
                        // CensusDetailBindingImpl maps the view tree itself, starting from this
                        // root.
                        return new CensusDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_detail is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/census_fragment_distribute_list_0".equals(tag)) {
                        return new DistributionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_distribute_list is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/census_fragment_entry_0".equals(tag)) {
                        return new CensusRegionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_entry is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/census_fragment_home_0".equals(tag)) {
                        return new ReligionOverviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_home is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/census_fragment_not_finish_list_0".equals(tag)) {
                        return new NotFinishedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_not_finish_list is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/census_fragment_progress_list_0".equals(tag)) {
                        return new CensusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for census_fragment_progress_list is invalid. Received: " + tag);
                }
            }
        }
        // Unknown layouts return null.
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
        // Null and unlisted tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only the first view's tag is validated, and only for a known layout; this overload
        // builds no binding and returns null unless it throws.
        if (view != null && view.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
