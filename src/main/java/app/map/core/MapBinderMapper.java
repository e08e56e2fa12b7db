/*
 * Turns a layout resource id and an inflated root view into the matching binding object for this
 * module. getDataBinder first maps the resource id to a local constant through LAYOUT_IDS, then
 * requires the root's tag to equal the expected tag string before constructing the binding.
 * getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString names variable
 * ids, and collectDependencies lists further mappers.
 */
package app.map.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cyvodex.module.map.R;

import app.map.binding.CitySelectBindingImpl;
import app.map.binding.HistoryBinding;
import app.map.binding.MapActivityBindingImpl;
import app.map.binding.SearchActivityBinding;
import app.modules.base.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapBinderMapper extends DataBinderMapper {
    public static class BrIdNames {
        /**
         * Index-to-name table for variable ids, read by convertBrIdToString.
         */
        public static final SparseArray<String> NAMES = new SparseArray<>(4);

        static {
            NAMES.put(0, "_all");
            NAMES.put(1, "model");
            NAMES.put(2, "place");
            NAMES.put(3, "viewModel");
        }
    }

    /**
     * Local constants must stay above 0: SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_MAP_ACTIVITY = 1;
    private static final int LAYOUT_MAP_ACTIVITY_CITY_SELECT = 2;
    private static final int LAYOUT_MAP_ACTIVITY_SELECT_ADDRESS = 3;
    private static final int LAYOUT_MAP_FRAGMENT_POI_SEARCH = 4;

    public static class LayoutIdMap {
        /**
         * Keys are root tag strings; getLayoutId returns 0 for any tag not listed here.
         */
        public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(4);

        static {
            LAYOUT_TAGS.put("layout/map_activity_0", R.layout.map_activity);
            LAYOUT_TAGS.put("layout/map_activity_city_select_0", R.layout.map_activity_city_select);
            LAYOUT_TAGS.put("layout/map_activity_select_address_0", R.layout.map_activity_select_address);
            LAYOUT_TAGS.put("layout/map_fragment_poi_search_0", R.layout.map_fragment_poi_search);
        }
    }

    /**
     * Maps R.layout ids to the local constants that getDataBinder switches on.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.map_activity, LAYOUT_MAP_ACTIVITY);
        LAYOUT_IDS.put(R.layout.map_activity_city_select, LAYOUT_MAP_ACTIVITY_CITY_SELECT);
        LAYOUT_IDS.put(R.layout.map_activity_select_address, LAYOUT_MAP_ACTIVITY_SELECT_ADDRESS);
        LAYOUT_IDS.put(R.layout.map_fragment_poi_search, LAYOUT_MAP_FRAGMENT_POI_SEARCH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0, so it skips the block and null is returned.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so it fails here instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_MAP_ACTIVITY: {
                    // The tag must match exactly; a root tagged, for example,
                    // "layout/map_activity_1" throws IllegalArgumentException rather than falling
                    // back.
                    if("layout/map_activity_0".equals(tag)) {
                        return new  MapActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAP_ACTIVITY_CITY_SELECT: {
                    if("layout/map_activity_city_select_0".equals(tag)) {
                        return new  CitySelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_activity_city_select is invalid. Received: " + tag);
                }
                case  LAYOUT_MAP_ACTIVITY_SELECT_ADDRESS: {
                    if("layout/map_activity_select_address_0".equals(tag)) {
                        return new  SearchActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_activity_select_address is invalid. Received: " + tag);
                }
                case  LAYOUT_MAP_FRAGMENT_POI_SEARCH: {
                    if("layout/map_fragment_poi_search_0".equals(tag)) {
                        return new  HistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_fragment_poi_search is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Builds no binding from several root views: it returns null in every case, but for a layout
     * it knows it first throws when the first root has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
        // A null tag maps to 0, the same as an unlisted one.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_TAGS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids not present in BrIdNames give null.
        String tmpVal = BrIdNames.NAMES.get(localId);
        return tmpVal;
    }

}
