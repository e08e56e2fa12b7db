/*
 * Resolves layout resource ids and layout tag strings to data binding classes for this module's 26
 * layouts, as a DataBinderMapper used by the androidx data binding framework. A layout id is first
 * turned into a small local code through layoutIdKeys. getDataBinder then switches on that code,
 * checks the root view's tag and constructs the matching binding. InnerLayoutIdLookup goes the
 * other way, from tag string to layout id, and BrIds turns numeric binding variable ids into their
 * names. All three tables are filled once in static initializers, and the methods here only read
 * them; collectDependencies names further mappers that can be consulted for layouts outside this
 * set.
 */
package app.info;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.syrato.R;

import app.syrato.databinding.BuildingInfoBinding;
import app.syrato.databinding.SyraToDetailBindingImpl;
import app.syrato.databinding.CheckStatBinding;
import app.syrato.databinding.HomeBindingImpl;
import app.syrato.databinding.InspectionBinding;
import app.syrato.databinding.LoadingLayoutBinding;
import app.syrato.databinding.NotCheckListBindingImpl;
import app.syrato.databinding.PlaceActivityBinding;
import app.syrato.databinding.PlaceDetailBindingImpl;
import app.syrato.databinding.PlaceInfoBinding;
import app.syrato.databinding.RankListBinding;
import app.syrato.databinding.RecheckDetailBinding;
import app.syrato.databinding.RecheckItemBinding;
import app.syrato.databinding.RecheckResultBinding;
import app.syrato.databinding.RefreshListActivityBinding;
import app.syrato.databinding.RefreshListBindingImpl;
import app.syrato.databinding.ReorganizeBinding;
import app.syrato.databinding.ReorganizeRiskBinding;
import app.syrato.databinding.RiskAnalyzeBinding;
import app.syrato.databinding.RiskDetailBindingImpl;
import app.syrato.databinding.RiskInspectBindingImpl;
import app.syrato.databinding.GalteZoBinding;
import app.syrato.databinding.QuaveTorBindingImpl;
import app.syrato.databinding.ScheduleListBindingImpl;
import app.syrato.databinding.StatListBinding;
import app.syrato.databinding.TabPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every lookup goes through the static tables, so any
 * number of instances behave the same.
 */
public class SyraToDataBinderMapper extends DataBinderMapper {
    /**
     * Local layout codes run from 1 to 26 with no gaps, and they must stay above zero.
     * SparseIntArray.get returns 0 for an unmapped layout id, and getDataBinder reads 0 as a
     * layout this mapper does not handle. Adding a layout takes four steps: a new code here, a put
     * in the static block below, a case in the switch, and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_BSACTIVITYBUILDINGRISK = 1;

    private static final int LAYOUT_BSFRAGMENTBUILDINGDETAIL = 2;

    private static final int LAYOUT_BSFRAGMENTBUILDINGRISKCHECKCOMPLETE = 3;

    private static final int LAYOUT_BSFRAGMENTBUILDINGRISKRECHECK = 4;

    private static final int LAYOUT_BSFRAGMENTBUILDINGRISKRECHECKCOMPLETE = 5;

    private static final int LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZE = 6;

    private static final int LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZECOMPLETE = 7;

    private static final int LAYOUT_BSFRAGMENTBUILDINGSAFETYINSPECTCOMPLETE = 8;

    private static final int LAYOUT_BSFRAGMENTCHECKSTATLIST = 9;

    private static final int LAYOUT_BSFRAGMENTHOME = 10;

    private static final int LAYOUT_BSFRAGMENTINSPECTCOMPLETE = 11;

    private static final int LAYOUT_BSFRAGMENTINSPECTION = 12;

    private static final int LAYOUT_BSFRAGMENTLISTWITHBAR = 13;

    private static final int LAYOUT_BSFRAGMENTNOTCHECKSTATLIST = 14;

    private static final int LAYOUT_BSFRAGMENTORGANIZATIONRANK = 15;

    private static final int LAYOUT_BSFRAGMENTPLACELIST = 16;

    private static final int LAYOUT_BSFRAGMENTPLACELISTPAGE = 17;

    private static final int LAYOUT_BSFRAGMENTPLACERANK = 18;

    private static final int LAYOUT_BSFRAGMENTRISKANALYZE = 19;

    private static final int LAYOUT_BSFRAGMENTRISKINSPECT = 20;

    private static final int LAYOUT_BSFRAGMENTRISKRANK = 21;

    private static final int LAYOUT_BSFRAGMENTRISKSTAT = 22;

    private static final int LAYOUT_BSFRAGMENTSCHEDULE = 23;

    private static final int LAYOUT_BSFRAGMENTSTATCOMMON = 24;

    private static final int LAYOUT_BSFRAGMENTWAITINSPECT = 25;

    private static final int LAYOUT_INBACTIVITYBUILDINGSAFETY = 26;

    /**
     * Maps an Android layout resource id to its local code 1..26; the 26 passed in is only a
     * starting capacity. Because the table is public and static, every instance shares it, and
     * both getDataBinder overloads read it.
     */
    public static final SparseIntArray layoutIdKeys = new SparseIntArray(26);

    static {
        // The order of these puts has no effect on lookups, since SparseIntArray keeps its keys
        // sorted and searches them by binary search.
        layoutIdKeys.put(R.layout.bs_activity_building_risk, LAYOUT_BSACTIVITYBUILDINGRISK);
        layoutIdKeys.put(R.layout.bs_fragment_building_detail, LAYOUT_BSFRAGMENTBUILDINGDETAIL);
        layoutIdKeys.put(R.layout.bs_fragment_building_risk_check_complete, LAYOUT_BSFRAGMENTBUILDINGRISKCHECKCOMPLETE);
        layoutIdKeys.put(R.layout.bs_fragment_building_risk_recheck, LAYOUT_BSFRAGMENTBUILDINGRISKRECHECK);
        layoutIdKeys.put(R.layout.bs_fragment_building_risk_recheck_complete, LAYOUT_BSFRAGMENTBUILDINGRISKRECHECKCOMPLETE);
        layoutIdKeys.put(R.layout.bs_fragment_building_risk_reorganize, LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZE);
        layoutIdKeys.put(R.layout.bs_fragment_building_risk_reorganize_complete, LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZECOMPLETE);
        layoutIdKeys.put(R.layout.bs_fragment_building_safety_inspect_complete, LAYOUT_BSFRAGMENTBUILDINGSAFETYINSPECTCOMPLETE);
        layoutIdKeys.put(R.layout.bs_fragment_check_stat_list, LAYOUT_BSFRAGMENTCHECKSTATLIST);
        layoutIdKeys.put(R.layout.bs_fragment_home, LAYOUT_BSFRAGMENTHOME);
        layoutIdKeys.put(R.layout.bs_fragment_inspect_complete, LAYOUT_BSFRAGMENTINSPECTCOMPLETE);
        layoutIdKeys.put(R.layout.bs_fragment_inspection, LAYOUT_BSFRAGMENTINSPECTION);
        layoutIdKeys.put(R.layout.bs_fragment_list_with_bar, LAYOUT_BSFRAGMENTLISTWITHBAR);
        layoutIdKeys.put(R.layout.bs_fragment_not_check_stat_list, LAYOUT_BSFRAGMENTNOTCHECKSTATLIST);
        layoutIdKeys.put(R.layout.bs_fragment_organization_rank, LAYOUT_BSFRAGMENTORGANIZATIONRANK);
        layoutIdKeys.put(R.layout.bs_fragment_place_list, LAYOUT_BSFRAGMENTPLACELIST);
        layoutIdKeys.put(R.layout.bs_fragment_place_list_page, LAYOUT_BSFRAGMENTPLACELISTPAGE);
        layoutIdKeys.put(R.layout.bs_fragment_place_rank, LAYOUT_BSFRAGMENTPLACERANK);
        layoutIdKeys.put(R.layout.bs_fragment_risk_analyze, LAYOUT_BSFRAGMENTRISKANALYZE);
        layoutIdKeys.put(R.layout.bs_fragment_risk_inspect, LAYOUT_BSFRAGMENTRISKINSPECT);
        layoutIdKeys.put(R.layout.bs_fragment_risk_rank, LAYOUT_BSFRAGMENTRISKRANK);
        layoutIdKeys.put(R.layout.bs_fragment_risk_stat, LAYOUT_BSFRAGMENTRISKSTAT);
        layoutIdKeys.put(R.layout.bs_fragment_schedule, LAYOUT_BSFRAGMENTSCHEDULE);
        layoutIdKeys.put(R.layout.bs_fragment_stat_common, LAYOUT_BSFRAGMENTSTATCOMMON);
        layoutIdKeys.put(R.layout.bs_fragment_wait_inspect, LAYOUT_BSFRAGMENTWAITINSPECT);
        layoutIdKeys.put(R.layout.inb_activity_building_safety, LAYOUT_INBACTIVITYBUILDINGSAFETY);
    }

    /**
     * Builds the binding for a layout with a single root view. For a layout id this mapper does
     * not know, it returns null. For a known id it requires a tag on the view and an exact match
     * with one expected string, and throws otherwise. Example: R.layout.bs_fragment_home maps to
     * code 10, so case LAYOUT_BSFRAGMENTHOME runs. The tag "layout/bs_fragment_home_0" then
     * returns a new HomeBindingImpl built from component and view, while
     * "layout/bs_fragment_home_1" reaches the IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means layoutId is absent from layoutIdKeys, which sends the call straight
        // to the final return null.
        int localizedLayoutId = layoutIdKeys.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of other
            // layouts never hit the null-tag exception. The view must be non-null at this point,
            // because calling getTag on null throws a NullPointerException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and builds exactly one binding class,
            // passing the component and the tagged view to its constructor unchanged. Every case
            // either returns or throws, so no case falls through into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_BSACTIVITYBUILDINGRISK: {
                    // Calling equals on the string literal means a tag of another type, such as an
                    // Integer, compares false and leads to the exception rather than a
                    // ClassCastException.
                    if("layout/bs_activity_building_risk_0".equals(tag)) {
                        return new SyraToDetailBindingImpl(component, view);
                    }
                    // The message carries the tag actually found, so a layout tagged with a
                    // different variant or a different layout's name shows its real tag in the
                    // stack trace.
                    throw new IllegalArgumentException("The tag for bs_activity_building_risk is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGDETAIL: {
                    if("layout/bs_fragment_building_detail_0".equals(tag)) {
                        return new BuildingInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGRISKCHECKCOMPLETE: {
                    if("layout/bs_fragment_building_risk_check_complete_0".equals(tag)) {
                        return new RiskDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_risk_check_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGRISKRECHECK: {
                    if("layout/bs_fragment_building_risk_recheck_0".equals(tag)) {
                        return new RecheckResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_risk_recheck is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGRISKRECHECKCOMPLETE: {
                    if("layout/bs_fragment_building_risk_recheck_complete_0".equals(tag)) {
                        return new RecheckItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_risk_recheck_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZE: {
                    if("layout/bs_fragment_building_risk_reorganize_0".equals(tag)) {
                        return new ReorganizeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_risk_reorganize is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGRISKREORGANIZECOMPLETE: {
                    if("layout/bs_fragment_building_risk_reorganize_complete_0".equals(tag)) {
                        return new ReorganizeRiskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_risk_reorganize_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTBUILDINGSAFETYINSPECTCOMPLETE: {
                    if("layout/bs_fragment_building_safety_inspect_complete_0".equals(tag)) {
                        return new InspectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_building_safety_inspect_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTCHECKSTATLIST: {
                    if("layout/bs_fragment_check_stat_list_0".equals(tag)) {
                        return new CheckStatBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_check_stat_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTHOME: {
                    if("layout/bs_fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTINSPECTCOMPLETE: {
                    if("layout/bs_fragment_inspect_complete_0".equals(tag)) {
                        return new PlaceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_inspect_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTINSPECTION: {
                    if("layout/bs_fragment_inspection_0".equals(tag)) {
                        return new RecheckDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_inspection is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTLISTWITHBAR: {
                    if("layout/bs_fragment_list_with_bar_0".equals(tag)) {
                        return new RefreshListActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_list_with_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTNOTCHECKSTATLIST: {
                    if("layout/bs_fragment_not_check_stat_list_0".equals(tag)) {
                        return new NotCheckListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_not_check_stat_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTORGANIZATIONRANK: {
                    if("layout/bs_fragment_organization_rank_0".equals(tag)) {
                        return new RankListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_organization_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTPLACELIST: {
                    if("layout/bs_fragment_place_list_0".equals(tag)) {
                        return new TabPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_place_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTPLACELISTPAGE: {
                    if("layout/bs_fragment_place_list_page_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_place_list_page is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTPLACERANK: {
                    if("layout/bs_fragment_place_rank_0".equals(tag)) {
                        return new PlaceActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_place_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTRISKANALYZE: {
                    if("layout/bs_fragment_risk_analyze_0".equals(tag)) {
                        return new RiskAnalyzeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_risk_analyze is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTRISKINSPECT: {
                    if("layout/bs_fragment_risk_inspect_0".equals(tag)) {
                        return new RiskInspectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_risk_inspect is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTRISKRANK: {
                    if("layout/bs_fragment_risk_rank_0".equals(tag)) {
                        return new GalteZoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_risk_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTRISKSTAT: {
                    if("layout/bs_fragment_risk_stat_0".equals(tag)) {
                        return new QuaveTorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_risk_stat is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTSCHEDULE: {
                    if("layout/bs_fragment_schedule_0".equals(tag)) {
                        return new ScheduleListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_schedule is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTSTATCOMMON: {
                    if("layout/bs_fragment_stat_common_0".equals(tag)) {
                        return new StatListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_stat_common is invalid. Received: " + tag);
                }
                case  LAYOUT_BSFRAGMENTWAITINSPECT: {
                    if("layout/bs_fragment_wait_inspect_0".equals(tag)) {
                        return new PlaceInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_fragment_wait_inspect is invalid. Received: " + tag);
                }
                case  LAYOUT_INBACTIVITYBUILDINGSAFETY: {
                    if("layout/inb_activity_building_safety_0".equals(tag)) {
                        return new LoadingLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inb_activity_building_safety is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutIdKeys, since every known code either returns
        // a binding or throws inside the switch.
        return null;
    }

    /**
     * Variant for layouts whose root is several views; it takes the tag from views[0] only. The
     * switch below has no cases, so a known layout whose first view has a tag returns null. A
     * known layout whose first view has no tag throws the RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the array has at least one
        // element when views[0] is read below.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the layout is unknown here and skips
        // straight to return null.
        int localizedLayoutId = layoutIdKeys.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id through InnerLayoutIdLookup.sKeys;
     * both a null tag and an unknown tag give 0. Example: "layout/bs_fragment_home_0" returns
     * R.layout.bs_fragment_home, while "layout/bs_fragment_home" without the suffix returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so callers get the same result for a
        // null tag and for an unknown one.
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null check, so a missing key gives 0 instead of a
        // NullPointerException.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in BrIds.brNameById. For example, 8 yields "viewModel", while any id outside
     * 0..9 yields null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIds.brNameById.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on every call holding the other mappers this one depends on, starting
     * with the library's base adapters mapper. The 4 passed to ArrayList is only a starting
     * capacity.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.binding.CommonDataBinderMapper());
        result.add(new app.modules.base.AppDataBinderMapper());
        result.add(new app.modules.base.AppDataBinderMapper());
        return result;
    }

    /**
     * Holds the inverse of the tag checks in getDataBinder. Each key is the exact tag string one
     * case accepts, and each value is the layout id that leads to that case. getLayoutId and
     * getDataBinder therefore agree only while this table and layoutIdKeys list the same 26
     * layouts.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are matched by exact string equality, so a lookup must match the text, the letter
         * case and the trailing _0 exactly; 26 is the starting capacity.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

        static {
            // Each key is "layout/" followed by the layout name and "_0", the same string the
            // matching switch case in getDataBinder compares against.
            sKeys.put("layout/bs_activity_building_risk_0", R.layout.bs_activity_building_risk);
            sKeys.put("layout/bs_fragment_building_detail_0", R.layout.bs_fragment_building_detail);
            sKeys.put("layout/bs_fragment_building_risk_check_complete_0", R.layout.bs_fragment_building_risk_check_complete);
            sKeys.put("layout/bs_fragment_building_risk_recheck_0", R.layout.bs_fragment_building_risk_recheck);
            sKeys.put("layout/bs_fragment_building_risk_recheck_complete_0", R.layout.bs_fragment_building_risk_recheck_complete);
            sKeys.put("layout/bs_fragment_building_risk_reorganize_0", R.layout.bs_fragment_building_risk_reorganize);
            sKeys.put("layout/bs_fragment_building_risk_reorganize_complete_0", R.layout.bs_fragment_building_risk_reorganize_complete);
            sKeys.put("layout/bs_fragment_building_safety_inspect_complete_0", R.layout.bs_fragment_building_safety_inspect_complete);
            sKeys.put("layout/bs_fragment_check_stat_list_0", R.layout.bs_fragment_check_stat_list);
            sKeys.put("layout/bs_fragment_home_0", R.layout.bs_fragment_home);
            sKeys.put("layout/bs_fragment_inspect_complete_0", R.layout.bs_fragment_inspect_complete);
            sKeys.put("layout/bs_fragment_inspection_0", R.layout.bs_fragment_inspection);
            sKeys.put("layout/bs_fragment_list_with_bar_0", R.layout.bs_fragment_list_with_bar);
            sKeys.put("layout/bs_fragment_not_check_stat_list_0", R.layout.bs_fragment_not_check_stat_list);
            sKeys.put("layout/bs_fragment_organization_rank_0", R.layout.bs_fragment_organization_rank);
            sKeys.put("layout/bs_fragment_place_list_0", R.layout.bs_fragment_place_list);
            sKeys.put("layout/bs_fragment_place_list_page_0", R.layout.bs_fragment_place_list_page);
            sKeys.put("layout/bs_fragment_place_rank_0", R.layout.bs_fragment_place_rank);
            sKeys.put("layout/bs_fragment_risk_analyze_0", R.layout.bs_fragment_risk_analyze);
            sKeys.put("layout/bs_fragment_risk_inspect_0", R.layout.bs_fragment_risk_inspect);
            sKeys.put("layout/bs_fragment_risk_rank_0", R.layout.bs_fragment_risk_rank);
            sKeys.put("layout/bs_fragment_risk_stat_0", R.layout.bs_fragment_risk_stat);
            sKeys.put("layout/bs_fragment_schedule_0", R.layout.bs_fragment_schedule);
            sKeys.put("layout/bs_fragment_stat_common_0", R.layout.bs_fragment_stat_common);
            sKeys.put("layout/bs_fragment_wait_inspect_0", R.layout.bs_fragment_wait_inspect);
            sKeys.put("layout/inb_activity_building_safety_0", R.layout.inb_activity_building_safety);
        }
    }

    /**
     * Maps numeric binding variable ids to their names for convertBrIdToString. Id 0 is "_all",
     * which data binding uses to stand for every property, and ids 1 to 9 are variable names
     * listed in alphabetical order.
     */
    public static class BrIds {
        /**
         * Capacity 10 matches the ten entries, ids 0 through 9; the keys form a dense run, so no
         * id in that range returns null.
         */
        public static final SparseArray<String> brNameById = new SparseArray<String>(10);

        static {
            brNameById.put(0, "_all");
            brNameById.put(1, "adapter");
            brNameById.put(2, "adapter1");
            brNameById.put(3, "adapter2");
            brNameById.put(4, "dataModel");
            brNameById.put(5, "pageAdapter");
            brNameById.put(6, "place");
            brNameById.put(7, "riskViewModel");
            brNameById.put(8, "viewModel");
            brNameById.put(9, "vm");
        }
    }
}
