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
 * Mapper for a module with no binding layouts of its own; lookups for other layouts fall through
 * to the mappers returned by collectDependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds =
            new HashMap<String, Integer>(0);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);
        static {
            // Id 0 is the "_all" id, reported when every property of an observable changes at
            // once.
            brIds.put(0, "_all");
        }
    }

    /**
     * While this array stays empty, get() returns 0 for every id, so neither getDataBinder
     * overload throws and both return null.
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (emptyIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        String value = BrIdNames.brIds.get(id);
        return value;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unregistered tag gives 0, which no resource id uses, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if (view != null && view.length != 0 && emptyIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
