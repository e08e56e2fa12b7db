/*
 * Data-binding mapper for this module's two layouts: it turns a layout resource id into a local
 * code, checks the root view's tag against the expected layout tag and constructs the matching
 * binding. Layouts it does not know yield null, and collectDependencies lists further mappers.
 * InnerLayoutIdLookup resolves the reverse direction, from tag to layout id, and InnerBrLookup
 * names variable ids.
 */
package com.project.module.main.v1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.main.v1.R;

import app.place.safety.databinding.MainGriderBindingImpl;
import app.place.safety.databinding.PlaceSafetyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not handled.
     */
    private static final int LAYOUT_MAIN_V1_FRAGMENT_GRIDER = 0x1;

    private static final int LAYOUT_MAINV1FRAGMENTMAINPLACEMANAGER = 0x2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.main_v1_fragment_grider, LAYOUT_MAIN_V1_FRAGMENT_GRIDER);
        layoutIds.put(R.layout.main_v1_fragment_main_place_manager, LAYOUT_MAINV1FRAGMENTMAINPLACEMANAGER);
    }

    /**
     * Returns a new list on each call, holding the mappers this module depends on in insertion
     * order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.modules.base.AppDataBinderMapper());
        result.add(new app.modules.base.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.main_v1_fragment_grider maps to 1; with tag
        // "layout/main_v1_fragment_grider_0" a MainGriderBindingImpl is returned, any other tag
        // throws IllegalArgumentException, and a missing tag throws RuntimeException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_MAIN_V1_FRAGMENT_GRIDER: {
                    if ("layout/main_v1_fragment_grider_0".equals(tag)) {
                        return new MainGriderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_v1_fragment_grider is invalid. Received: " + tag);
                }
                case LAYOUT_MAINV1FRAGMENTMAINPLACEMANAGER: {
                    if ("layout/main_v1_fragment_main_place_manager_0".equals(tag)) {
                        return new PlaceSafetyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_v1_fragment_main_place_manager is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup; a known layout still needs a tag
        // on the first view, and no layout here is built from several roots, so the result is
        // null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/main_v1_fragment_grider_0", R.layout.main_v1_fragment_grider);
            sKeys.put("layout/main_v1_fragment_main_place_manager_0", R.layout.main_v1_fragment_main_place_manager);
        }
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "place");
            sKeys.put(2, "viewModel");
        }
    }
}
