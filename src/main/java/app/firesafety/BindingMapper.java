/*
 * Maps the inflated layout roots of the fire-safety module to their data-binding classes.
 * getDataBinder turns a layout resource id into a local code through layoutIds, checks that the
 * root view carries the expected "layout/<name>_0" tag and builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. Anything missing from these tables
 * yields null or 0. The tables must stay in step: a layout added to one but not the others is
 * either never bound or never recognised by its tag.
 */
package app.firesafety;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cyvodex.module.firesafety.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initialisers, so every instance reads the
 * same data.
 */
public class BindingMapper extends DataBinderMapper {
    /**
     * Local codes run from 1 to 24, one per layout. None is 0, because SparseIntArray.get returns
     * 0 for a missing key and getDataBinder reads 0 as a layout this module does not handle.
     */
    private static final int LAYOUT_BSFRAGMENTFIRESAFETY = 1;

    private static final int LAYOUT_FSACTIVITYINSPECT = 2;

    private static final int LAYOUT_FSACTIVITYPLACEDETAIL = 3;

    private static final int LAYOUT_FSACTIVITYPLACELIST = 4;

    private static final int LAYOUT_FSFRAGMENTCHECK = 5;

    private static final int LAYOUT_FSFRAGMENTCHECKCOMPLETE = 6;

    private static final int LAYOUT_FSFRAGMENTCHECKSTATLIST = 7;

    private static final int LAYOUT_FSFRAGMENTHOME = 8;

    private static final int LAYOUT_FSFRAGMENTNOTCHECKSTATLIST = 9;

    private static final int LAYOUT_FSFRAGMENTORGANIZATIONRANK = 10;

    private static final int LAYOUT_FSFRAGMENTPLACELIST = 11;

    private static final int LAYOUT_FSFRAGMENTPLACEPAGELIST = 12;

    private static final int LAYOUT_FSFRAGMENTPLACERANK = 13;

    private static final int LAYOUT_FSFRAGMENTRECHECK = 14;

    private static final int LAYOUT_FSFRAGMENTRECHECKCOMPLETE = 15;

    private static final int LAYOUT_FSFRAGMENTREORGANIZATION = 16;

    private static final int LAYOUT_FSFRAGMENTREORGANIZECOMPLETE = 17;

    private static final int LAYOUT_FSFRAGMENTRISKANALYZE = 18;

    private static final int LAYOUT_FSFRAGMENTRISKPLACESTAT = 19;

    private static final int LAYOUT_FSFRAGMENTRISKRANK = 20;

    private static final int LAYOUT_FSFRAGMENTRISKSTAT = 21;

    private static final int LAYOUT_FSFRAGMENTSCHEDULE = 22;

    private static final int LAYOUT_FSFRAGMENTSCHEDULEPAGE = 23;

    private static final int LAYOUT_FSFRAGMENTSTATCOMMON = 24;

    /**
     * Keyed by R.layout resource id and valued by local code; the initial capacity of 24 matches
     * the 24 puts below. For example, R.layout.fs_fragment_home maps to 8.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Each put pairs a resource id with its local code. Putting the same resource id twice
        // would keep only the later code, since put replaces.
        layoutIds.put(R.layout.bs_fragment_fire_safety, LAYOUT_BSFRAGMENTFIRESAFETY);
        layoutIds.put(R.layout.fs_activity_inspect, LAYOUT_FSACTIVITYINSPECT);
        layoutIds.put(R.layout.fs_activity_place_detail, LAYOUT_FSACTIVITYPLACEDETAIL);
        layoutIds.put(R.layout.fs_activity_place_list, LAYOUT_FSACTIVITYPLACELIST);
        layoutIds.put(R.layout.fs_fragment_check, LAYOUT_FSFRAGMENTCHECK);
        layoutIds.put(R.layout.fs_fragment_check_complete, LAYOUT_FSFRAGMENTCHECKCOMPLETE);
        layoutIds.put(R.layout.fs_fragment_check_stat_list, LAYOUT_FSFRAGMENTCHECKSTATLIST);
        layoutIds.put(R.layout.fs_fragment_home, LAYOUT_FSFRAGMENTHOME);
        layoutIds.put(R.layout.fs_fragment_not_check_stat_list, LAYOUT_FSFRAGMENTNOTCHECKSTATLIST);
        layoutIds.put(R.layout.fs_fragment_organization_rank, LAYOUT_FSFRAGMENTORGANIZATIONRANK);
        layoutIds.put(R.layout.fs_fragment_place_list, LAYOUT_FSFRAGMENTPLACELIST);
        layoutIds.put(R.layout.fs_fragment_place_page_list, LAYOUT_FSFRAGMENTPLACEPAGELIST);
        layoutIds.put(R.layout.fs_fragment_place_rank, LAYOUT_FSFRAGMENTPLACERANK);
        layoutIds.put(R.layout.fs_fragment_recheck, LAYOUT_FSFRAGMENTRECHECK);
        layoutIds.put(R.layout.fs_fragment_recheck_complete, LAYOUT_FSFRAGMENTRECHECKCOMPLETE);
        layoutIds.put(R.layout.fs_fragment_reorganization, LAYOUT_FSFRAGMENTREORGANIZATION);
        layoutIds.put(R.layout.fs_fragment_reorganize_complete, LAYOUT_FSFRAGMENTREORGANIZECOMPLETE);
        layoutIds.put(R.layout.fs_fragment_risk_analyze, LAYOUT_FSFRAGMENTRISKANALYZE);
        layoutIds.put(R.layout.fs_fragment_risk_place_stat, LAYOUT_FSFRAGMENTRISKPLACESTAT);
        layoutIds.put(R.layout.fs_fragment_risk_rank, LAYOUT_FSFRAGMENTRISKRANK);
        layoutIds.put(R.layout.fs_fragment_risk_stat, LAYOUT_FSFRAGMENTRISKSTAT);
        layoutIds.put(R.layout.fs_fragment_schedule, LAYOUT_FSFRAGMENTSCHEDULE);
        layoutIds.put(R.layout.fs_fragment_schedule_page, LAYOUT_FSFRAGMENTSCHEDULEPAGE);
        layoutIds.put(R.layout.fs_fragment_stat_common, LAYOUT_FSFRAGMENTSTATCOMMON);
    }

    /**
     * Builds the binding for a layout with a single root view. For fs_fragment_home, layoutIds
     * gives 8, the root's tag must equal "layout/fs_fragment_home_0", and a new
     * HomeFragmentBinding is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from layoutIds comes back as 0, which skips the whole block and returns
        // null to tell the caller this mapper does not handle the layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag names the layout variant it was inflated from. A root with no tag
            // cannot be matched at all, so it is reported as an error rather than as a null
            // result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" variant of its layout. Any other tag for a known
            // layout throws IllegalArgumentException instead of falling through to null.
            switch (localizedLayoutId) {
                case LAYOUT_BSFRAGMENTFIRESAFETY: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // match and reaches the throw instead of causing a ClassCastException.
                    if ("layout/bs_fragment_fire_safety_0".equals(tag)) {
                        return new app.firesafety.binding.RefreshListBindingImpl(component, view);
                    }
                    // The message includes the tag received, so a root from another layout or
                    // variant can be identified from the exception text alone.
                    throw new IllegalArgumentException("The tag for bs_fragment_fire_safety is invalid. Received: " + tag);
                }
                case LAYOUT_FSACTIVITYINSPECT: {
                    if ("layout/fs_activity_inspect_0".equals(tag)) {
                        return new app.firesafety.binding.InspectFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_activity_inspect is invalid. Received: " + tag);
                }
                // The binding class chosen for a layout does not follow the layout's name; for
                // example, fs_activity_place_detail builds CheckInfoBinding. These cases are the
                // only link between a layout and its binding class.
                case LAYOUT_FSACTIVITYPLACEDETAIL: {
                    if ("layout/fs_activity_place_detail_0".equals(tag)) {
                        return new app.firesafety.binding.CheckInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_activity_place_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FSACTIVITYPLACELIST: {
                    if ("layout/fs_activity_place_list_0".equals(tag)) {
                        return new app.firesafety.binding.TabLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_activity_place_list is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTCHECK: {
                    if ("layout/fs_fragment_check_0".equals(tag)) {
                        return new app.firesafety.binding.InspectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_check is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTCHECKCOMPLETE: {
                    if ("layout/fs_fragment_check_complete_0".equals(tag)) {
                        return new app.firesafety.binding.CheckDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_check_complete is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTCHECKSTATLIST: {
                    if ("layout/fs_fragment_check_stat_list_0".equals(tag)) {
                        return new app.firesafety.binding.CheckStatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_check_stat_list is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTHOME: {
                    if ("layout/fs_fragment_home_0".equals(tag)) {
                        return new app.firesafety.binding.HomeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTNOTCHECKSTATLIST: {
                    if ("layout/fs_fragment_not_check_stat_list_0".equals(tag)) {
                        return new app.firesafety.binding.NotCheckFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_not_check_stat_list is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTORGANIZATIONRANK: {
                    if ("layout/fs_fragment_organization_rank_0".equals(tag)) {
                        return new app.firesafety.binding.OrganizationRankFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_organization_rank is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTPLACELIST: {
                    if ("layout/fs_fragment_place_list_0".equals(tag)) {
                        return new app.firesafety.binding.PlaceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_place_list is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTPLACEPAGELIST: {
                    if ("layout/fs_fragment_place_page_list_0".equals(tag)) {
                        return new app.firesafety.binding.ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_place_page_list is invalid. Received: " + tag);
                }
                // The fully qualified name selects app.firesafety.binding.PlaceDetailBindingImpl,
                // which shares its simple name with the class in app.common.binding.views but
                // lives in a different package.
                case LAYOUT_FSFRAGMENTPLACERANK: {
                    if ("layout/fs_fragment_place_rank_0".equals(tag)) {
                        return new app.firesafety.binding.PlaceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_place_rank is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRECHECK: {
                    if ("layout/fs_fragment_recheck_0".equals(tag)) {
                        return new app.firesafety.binding.RecheckResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_recheck is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRECHECKCOMPLETE: {
                    if ("layout/fs_fragment_recheck_complete_0".equals(tag)) {
                        return new app.firesafety.binding.RecheckItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_recheck_complete is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTREORGANIZATION: {
                    if ("layout/fs_fragment_reorganization_0".equals(tag)) {
                        return new app.firesafety.binding.RectifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_reorganization is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTREORGANIZECOMPLETE: {
                    if ("layout/fs_fragment_reorganize_complete_0".equals(tag)) {
                        return new app.firesafety.binding.RiskContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_reorganize_complete is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRISKANALYZE: {
                    if ("layout/fs_fragment_risk_analyze_0".equals(tag)) {
                        return new app.firesafety.binding.RiskAnalyzeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_risk_analyze is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRISKPLACESTAT: {
                    if ("layout/fs_fragment_risk_place_stat_0".equals(tag)) {
                        return new app.firesafety.binding.RiskDrabeVioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_risk_place_stat is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRISKRANK: {
                    if ("layout/fs_fragment_risk_rank_0".equals(tag)) {
                        return new app.firesafety.binding.GalteZoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_risk_rank is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTRISKSTAT: {
                    if ("layout/fs_fragment_risk_stat_0".equals(tag)) {
                        return new app.firesafety.binding.QuaveTorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_risk_stat is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTSCHEDULE: {
                    if ("layout/fs_fragment_schedule_0".equals(tag)) {
                        return new app.firesafety.binding.ScheduleFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_schedule is invalid. Received: " + tag);
                }
                case LAYOUT_FSFRAGMENTSCHEDULEPAGE: {
                    if ("layout/fs_fragment_schedule_page_0".equals(tag)) {
                        return new app.firesafety.binding.ScheduleListBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_schedule_page is invalid. Received: " + tag);
                }
                // This is the case for code 24, the last one. The switch has no default branch, so
                // a code without a case would simply drop out of the switch to the null return.
                case LAYOUT_FSFRAGMENTSTATCOMMON: {
                    if ("layout/fs_fragment_stat_common_0".equals(tag)) {
                        return new app.firesafety.binding.StatListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fs_fragment_stat_common is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, since each code from 1 to 24 has a
        // case that either returns or throws.
        return null;
    }

    /**
     * Overload for layouts with several root views. A null or empty array returns null at once.
     * Otherwise the first view must carry a tag when its layout is known, but no layout of this
     * module is bound here, so every remaining path returns null as well.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout id. For example, "layout/fs_fragment_check_0"
     * yields R.layout.fs_fragment_check, while a null tag returns 0 before the map is consulted.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a missing entry would throw NullPointerException, so a miss is turned into 0
        // first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id; for example, 4 gives "model". Ids outside 0 to 7 return null, because
     * SparseArray.get defaults to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers to consult for layouts and variable ids outside this class's own
     * tables; the list is sized for the four entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.modules.base.AppDataBinderMapper());
        result.add(new app.modules.base.AppDataBinderMapper());
        return result;
    }

    /**
     * Variable ids 0 to 7 in alphabetical order of name, with 0 reserved for "_all".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "adapter1");
            sKeys.put(3, "adapter2");
            sKeys.put(4, "model");
            sKeys.put(5, "place");
            sKeys.put(6, "viewModel");
            sKeys.put(7, "vm");
        }
    }

    /**
     * Inverse of the tag strings tested in getDataBinder: each "_0" tag maps back to its layout
     * resource id, giving 24 entries that match layoutIds. Changing a tag in one place but not the
     * other makes getLayoutId and getDataBinder disagree.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            sKeys.put("layout/bs_fragment_fire_safety_0", R.layout.bs_fragment_fire_safety);
            sKeys.put("layout/fs_activity_inspect_0", R.layout.fs_activity_inspect);
            sKeys.put("layout/fs_activity_place_detail_0", R.layout.fs_activity_place_detail);
            sKeys.put("layout/fs_activity_place_list_0", R.layout.fs_activity_place_list);
            sKeys.put("layout/fs_fragment_check_0", R.layout.fs_fragment_check);
            sKeys.put("layout/fs_fragment_check_complete_0", R.layout.fs_fragment_check_complete);
            sKeys.put("layout/fs_fragment_check_stat_list_0", R.layout.fs_fragment_check_stat_list);
            sKeys.put("layout/fs_fragment_home_0", R.layout.fs_fragment_home);
            sKeys.put("layout/fs_fragment_not_check_stat_list_0", R.layout.fs_fragment_not_check_stat_list);
            sKeys.put("layout/fs_fragment_organization_rank_0", R.layout.fs_fragment_organization_rank);
            sKeys.put("layout/fs_fragment_place_list_0", R.layout.fs_fragment_place_list);
            sKeys.put("layout/fs_fragment_place_page_list_0", R.layout.fs_fragment_place_page_list);
            sKeys.put("layout/fs_fragment_place_rank_0", R.layout.fs_fragment_place_rank);
            sKeys.put("layout/fs_fragment_recheck_0", R.layout.fs_fragment_recheck);
            sKeys.put("layout/fs_fragment_recheck_complete_0", R.layout.fs_fragment_recheck_complete);
            sKeys.put("layout/fs_fragment_reorganization_0", R.layout.fs_fragment_reorganization);
            sKeys.put("layout/fs_fragment_reorganize_complete_0", R.layout.fs_fragment_reorganize_complete);
            sKeys.put("layout/fs_fragment_risk_analyze_0", R.layout.fs_fragment_risk_analyze);
            sKeys.put("layout/fs_fragment_risk_place_stat_0", R.layout.fs_fragment_risk_place_stat);
            sKeys.put("layout/fs_fragment_risk_rank_0", R.layout.fs_fragment_risk_rank);
            sKeys.put("layout/fs_fragment_risk_stat_0", R.layout.fs_fragment_risk_stat);
            sKeys.put("layout/fs_fragment_schedule_0", R.layout.fs_fragment_schedule);
            sKeys.put("layout/fs_fragment_schedule_page_0", R.layout.fs_fragment_schedule_page);
            sKeys.put("layout/fs_fragment_stat_common_0", R.layout.fs_fragment_stat_common);
        }
    }
}
