/*
 * Picks the generated binding class for each of this module's layouts and holds the lookup tables
 * the data binding runtime uses. getDataBinder turns a layout resource id into a local index
 * through layoutIds. It then checks the root view's tag against the expected layout tag and builds
 * the matching binding. getLayoutId goes the other way, from tag to resource id, through
 * LayoutIdMap, and convertBrIdToString reads VariableNames. The tables are filled once in static
 * initializers and are only read afterwards.
 */
package app.common.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cyvodex.module.common.R;

import app.common.binding.views.AboutActivityBindingImpl;
import app.common.binding.views.LoginActivityBindingImpl;
import app.common.binding.views.PlaceDetailBindingImpl;
import app.modules.base.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonDataBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get yields 0 for an id with no entry, so 0 means the layout does not belong
     * to this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.common_activity_about, 1);
        layoutIds.put(R.layout.common_activity_login, 2);
        layoutIds.put(R.layout.common_fragment_message_list, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.common_activity_login gives 2, while a layout from another module
        // gives 0, so the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root view without a tag cannot be matched to a layout variant, so this throws
            // rather than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/common_activity_about_0".equals(tag)) {
                        return new AboutActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_activity_about is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/common_activity_login_0".equals(tag)) {
                        return new LoginActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_activity_login is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/common_fragment_message_list_0".equals(tag)) {
                        return new PlaceDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_fragment_message_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if(layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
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
        // A null tag and an unknown tag both give 0, the same "no layout" value that layoutIds
        // uses.
        Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry.
        String tmpVal = VariableNames.names.get(id);
        return tmpVal;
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

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(3);

        static {
            idsByTag.put("layout/common_activity_about_0", R.layout.common_activity_about);
            idsByTag.put("layout/common_activity_login_0", R.layout.common_activity_login);
            idsByTag.put("layout/common_fragment_message_list_0", R.layout.common_fragment_message_list);
        }
    }

    public static class VariableNames {

        /**
         * Each index is a binding variable id, and the value is its name.
         */
        public static final SparseArray<String> names = new SparseArray<String>(4);

        static {
            names.put(0, "_all");
            names.put(1, "model");
            names.put(2, "place");
            names.put(3, "viewModel");
        }
    }
}
