/*
 * Resolves data binding classes for this module's twelve layouts in two steps. A layout resource
 * id is first turned into a local number from 1 to 12 by INTERNAL_LAYOUT_ID_LOOKUP, then the
 * switch in getDataBinder checks the root view's tag string before building the matching binding
 * class. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variables through InnerBrLookup. All
 * three tables are static and filled once when their class loads, so every instance shares the
 * same entries.
 */
package app.databinding.inspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.inspection.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InspectionDataBinderMapper extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not this mapper's; the checks for a value above 0 in both getDataBinder
     * methods rely on no constant being 0.
     */
    private static final int LAYOUT_INMACTIVITYPLACEINSPECTIONDETAIL = 1;

    private static final int LAYOUT_INMFRAGMENTPLACEINSPECTIONHISTORY = 2;

    private static final int LAYOUT_INSPECTIONACTIVITYINSPECTIONPLACELIST = 3;

    private static final int LAYOUT_INSPECTIONACTIVITYPLACEOPERATION = 4;

    private static final int LAYOUT_INSPECTIONACTIVITYPLACESEARCH = 5;

    private static final int LAYOUT_INSPECTIONFRAGMENTINSPECTIONRISKLIST = 6;

    private static final int LAYOUT_INSPECTIONFRAGMENTPLACEINSPECTIONHISTORY = 7;

    private static final int LAYOUT_STATISTICSV1ACTIVITYPLACERANKING = 8;

    private static final int LAYOUT_STATISTICSV1ACTIVITYPROBLEMANALYSIS = 9;

    private static final int LAYOUT_STATISTICSV1FRAGMENTIMPLEMENTATIONSCHEDULE = 10;

    private static final int LAYOUT_STATISTICSV1FRAGMENTORGANIZATIONRANKING = 11;

    private static final int LAYOUT_STATISTICSV1FRAGMENTPROBLEMSTATISTICS = 12;

    /**
     * Keys are R.layout resource ids and values are the local numbers above; the capacity of 12
     * matches the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Twelve entries, one per layout, each with its own local number; a layout left out here
        // is treated as foreign, and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inm_activity_place_inspection_detail, LAYOUT_INMACTIVITYPLACEINSPECTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inm_fragment_place_inspection_history, LAYOUT_INMFRAGMENTPLACEINSPECTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_activity_inspection_place_list, LAYOUT_INSPECTIONACTIVITYINSPECTIONPLACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_activity_place_operation, LAYOUT_INSPECTIONACTIVITYPLACEOPERATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_activity_place_search, LAYOUT_INSPECTIONACTIVITYPLACESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_fragment_inspection_risk_list, LAYOUT_INSPECTIONFRAGMENTINSPECTIONRISKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_fragment_place_inspection_history, LAYOUT_INSPECTIONFRAGMENTPLACEINSPECTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_v1_activity_place_ranking, LAYOUT_STATISTICSV1ACTIVITYPLACERANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_v1_activity_problem_analysis, LAYOUT_STATISTICSV1ACTIVITYPROBLEMANALYSIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_v1_fragment_implementation_schedule, LAYOUT_STATISTICSV1FRAGMENTIMPLEMENTATIONSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_v1_fragment_organization_ranking, LAYOUT_STATISTICSV1FRAGMENTORGANIZATIONRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_v1_fragment_problem_statistics, LAYOUT_STATISTICSV1FRAGMENTPROBLEMSTATISTICS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // An id from another module is not a key here, so this yields 0 and the method falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);

        // This is checked before the tag is read, so views from foreign layouts are never
        // inspected.
        if (localizedLayoutId > 0) {
            // A null tag throws instead of returning null, so a view inflated from a known layout
            // that has no tag fails at once.
            Object tag = view.getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag string written for its layout. Any other tag
            // throws IllegalArgumentException naming the layout and the tag received. For example
            // R.layout.inspection_activity_place_search maps to 5, and with the tag
            // "layout/inspection_activity_place_search_0" the result is a new SearchBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_INMACTIVITYPLACEINSPECTIONDETAIL: {
                    if ("layout/inm_activity_place_inspection_detail_0".equals(tag)) {
                        return new app.inspection.binding.PlaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inm_activity_place_inspection_detail is invalid. Received: " + tag);
                }
                case LAYOUT_INMFRAGMENTPLACEINSPECTIONHISTORY: {
                    if ("layout/inm_fragment_place_inspection_history_0".equals(tag)) {
                        return new app.inspection.binding.RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inm_fragment_place_inspection_history is invalid. Received: " + tag);
                }
                case LAYOUT_INSPECTIONACTIVITYINSPECTIONPLACELIST: {
                    if ("layout/inspection_activity_inspection_place_list_0".equals(tag)) {
                        return new app.inspection.binding.FilterListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inspection_activity_inspection_place_list is invalid. Received: " + tag);
                }
                case LAYOUT_INSPECTIONACTIVITYPLACEOPERATION: {
                    if ("layout/inspection_activity_place_operation_0".equals(tag)) {
                        return new app.inspection.binding.InspectionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inspection_activity_place_operation is invalid. Received: " + tag);
                }
                case LAYOUT_INSPECTIONACTIVITYPLACESEARCH: {
                    if ("layout/inspection_activity_place_search_0".equals(tag)) {
                        return new app.inspection.binding.SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inspection_activity_place_search is invalid. Received: " + tag);
                }
                case LAYOUT_INSPECTIONFRAGMENTINSPECTIONRISKLIST: {
                    if ("layout/inspection_fragment_inspection_risk_list_0".equals(tag)) {
                        return new app.inspection.binding.RecyclerRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inspection_fragment_inspection_risk_list is invalid. Received: " + tag);
                }
                case LAYOUT_INSPECTIONFRAGMENTPLACEINSPECTIONHISTORY: {
                    if ("layout/inspection_fragment_place_inspection_history_0".equals(tag)) {
                        return new app.inspection.binding.RecyclerRefreshLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inspection_fragment_place_inspection_history is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSV1ACTIVITYPLACERANKING: {
                    if ("layout/statistics_v1_activity_place_ranking_0".equals(tag)) {
                        return new app.inspection.binding.FilterToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_v1_activity_place_ranking is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSV1ACTIVITYPROBLEMANALYSIS: {
                    if ("layout/statistics_v1_activity_problem_analysis_0".equals(tag)) {
                        return new app.inspection.binding.FilterPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_v1_activity_problem_analysis is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSV1FRAGMENTIMPLEMENTATIONSCHEDULE: {
                    if ("layout/statistics_v1_fragment_implementation_schedule_0".equals(tag)) {
                        return new app.inspection.binding.FilterDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_v1_fragment_implementation_schedule is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSV1FRAGMENTORGANIZATIONRANKING: {
                    if ("layout/statistics_v1_fragment_organization_ranking_0".equals(tag)) {
                        return new app.inspection.binding.FilterSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_v1_fragment_organization_ranking is invalid. Received: " + tag);
                }
                case LAYOUT_STATISTICSV1FRAGMENTPROBLEMSTATISTICS: {
                    if ("layout/statistics_v1_fragment_problem_statistics_0".equals(tag)) {
                        return new app.inspection.binding.StatisticsV1FragmentProblemStatisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for statistics_v1_fragment_problem_statistics is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    /**
     * Used when a binding spans several root views: a null or empty array gives null, and only the
     * first view's tag is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);

        // For a known layout, a null first-view tag throws as in the single-view method; otherwise
        // the result is null.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Inverse of the two-step lookup: returns the layout resource id for a view tag, or 0 for a
     * null tag or a tag this module does not list. For example
     * "layout/inm_fragment_place_inspection_history_0" yields
     * R.layout.inm_fragment_place_inspection_history.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown key, and this check keeps that null from being
        // unboxed into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0, 1 and 2 give "_all", "place" and "viewModel"; SparseArray.get returns null for
        // any other id, and that null is returned as is.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers consulted alongside this one: the data binding library's base adapters
        // mapper and the app base module's mapper, created as new objects on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.modules.base.AppDataBinderMapper());
        result.add(new app.modules.base.AppDataBinderMapper());
        return result;
    }

    /**
     * Maps binding variable ids to their names; 0 is the data binding library's reserved _all id.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "place");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Maps a tag string to a layout resource id for getLayoutId. Its keys must stay identical to
     * the tag strings compared in getDataBinder and cover the same layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag could resolve to a layout that then fails the
     * switch, or not resolve at all.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            // Each tag is the layout file name with "layout/" in front and "_0" after it, the same
            // form checked in getDataBinder.
            sKeys.put("layout/inm_activity_place_inspection_detail_0", com.cyvodex.module.inspection.R.layout.inm_activity_place_inspection_detail);
            sKeys.put("layout/inm_fragment_place_inspection_history_0", com.cyvodex.module.inspection.R.layout.inm_fragment_place_inspection_history);
            sKeys.put("layout/inspection_activity_inspection_place_list_0", com.cyvodex.module.inspection.R.layout.inspection_activity_inspection_place_list);
            sKeys.put("layout/inspection_activity_place_operation_0", com.cyvodex.module.inspection.R.layout.inspection_activity_place_operation);
            sKeys.put("layout/inspection_activity_place_search_0", com.cyvodex.module.inspection.R.layout.inspection_activity_place_search);
            sKeys.put("layout/inspection_fragment_inspection_risk_list_0", com.cyvodex.module.inspection.R.layout.inspection_fragment_inspection_risk_list);
            sKeys.put("layout/inspection_fragment_place_inspection_history_0", com.cyvodex.module.inspection.R.layout.inspection_fragment_place_inspection_history);
            sKeys.put("layout/statistics_v1_activity_place_ranking_0", com.cyvodex.module.inspection.R.layout.statistics_v1_activity_place_ranking);
            sKeys.put("layout/statistics_v1_activity_problem_analysis_0", com.cyvodex.module.inspection.R.layout.statistics_v1_activity_problem_analysis);
            sKeys.put("layout/statistics_v1_fragment_implementation_schedule_0", com.cyvodex.module.inspection.R.layout.statistics_v1_fragment_implementation_schedule);
            sKeys.put("layout/statistics_v1_fragment_organization_ranking_0", com.cyvodex.module.inspection.R.layout.statistics_v1_fragment_organization_ranking);
            sKeys.put("layout/statistics_v1_fragment_problem_statistics_0", com.cyvodex.module.inspection.R.layout.statistics_v1_fragment_problem_statistics);
        }
    }


}
