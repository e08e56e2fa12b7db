package com.cyvodex.app.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.firesafety.binding.HomeBinding;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.module.firesafety.FireSafetyHomeActivity;
import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.home.HomeFragment;
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity;
import com.sankuai.waimai.router.Router;
import app.drabevio.nav.RiskDrabeVioFragmentDirections;
import app.api.CyteRexItemApi;
import app.firesafety.binding.GalteZoFragmentBinding;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.firesafety.list.risk.GalteZoFragment;
import com.google.gson.Gson;
import app.firesafety.cyterex.nav.FragmentDirections;
import com.cyvodex.module.firesafety.list.common.CommonStatFragment;
import com.cyvodex.module.firesafety.list.place.PlaceListFragment;
import com.cyvodex.module.firesafety.list.risk.place.stat.RiskDrabeVioFragment;
import com.cyvodex.module.firesafety.list.stat.QuaveTorFragment;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** The statistics screens the fire-safety home opens through SafetyNavDirections, each on the replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class FireStatsTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    private static Fragment current(FragmentActivity a) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks a view of the home page and returns what the destination shows once it has loaded. */
    private static List<String> open(FragmentActivity a, java.util.function.Function<HomeBinding, View> view, String expect) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.apply(((HomeFragment) current(a)).getBinding()).performClick();
        Screens.waitFor(() -> Screens.byText(current(a).requireView(), expect) != null, 5000);
        List<String> texts = Screens.texts(current(a).requireView());
        System.out.println("== " + current(a).getClass().getSimpleName() + " " + texts);
        Navigation.findNavController(a, R.id.nav_host_fragment).popBackStack();
        Screens.settle(100);
        return texts;
    }

    /** The first button grid of the home page (HomeButtonAdapter). */
    private static androidx.recyclerview.widget.RecyclerView buttons(View v) {
        return buttons(v, 0);
    }

    private static androidx.recyclerview.widget.RecyclerView buttons(View v, int skip) {
        List<androidx.recyclerview.widget.RecyclerView> all = new java.util.ArrayList<>();
        grids(v, all);
        return all.get(skip);
    }

    private static void grids(View v, List<androidx.recyclerview.widget.RecyclerView> out) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.cyvodex.module.firesafety.home.HomeButtonAdapter) {
            out.add((androidx.recyclerview.widget.RecyclerView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                grids(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theHomeOpensItsStatisticsScreens() {
        FragmentActivity fire = (FragmentActivity) FireHomeTest.openFireHome(server, "13800000001");
        // Schedule: the city's progress (8 places, 4 checked) and its districts'.
        assertTrue(open(fire, b -> b.dividerMiddle, "上城区民宗局").containsAll(Arrays.asList("杭州市民宗局", "已查 4 所", "共 8 所", "西湖区民宗局")));
        // Not checked: per district, 上城区 has 1 of its 4 places left, 西湖区 3 of 4.
        assertTrue(open(fire, b -> b.dividerBottom, "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "待查：1", "西湖区民宗局", "待查：3")));
        // Place tabs: 4 to check, 1 without and 3 with problems.
        assertTrue(open(fire, b -> b.dividerFooter, "玄妙观").containsAll(Arrays.asList("待查 (4所)", "无隐患 (1所)", "有隐患 (3所)", "玄妙观")));
        // Risk ranking: 上城区's items to rectify, to recheck and rectified.
        assertTrue(open(fire, b -> b.tvTime, "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "待整改：3", "待复核：1", "已整改：1")));
        // The first grid: organization ranking, place ranking, problem analysis.
        assertTrue(open(fire, b -> buttons(b.getRoot()).getChildAt(0), "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "17.5", "西湖区民宗局", "25")));
        assertTrue(open(fire, b -> buttons(b.getRoot()).getChildAt(1), "观音庵").containsAll(Arrays.asList("观音庵", "100", "玄妙观", "15")));
        assertTrue(open(fire, b -> buttons(b.getRoot()).getChildAt(2), "应急照明").containsAll(Arrays.asList("应急照明", "香烛燃放管理", "消火栓完好", "电气线路规范")));
        // The second grid's last button: check progress by organization.
        assertTrue(open(fire, b -> buttons(b.getRoot(), 1).getChildAt(3), "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "西湖区民宗局")));

        // A row of the place tabs opens the place's detail through FireSafetyDetailRouter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((HomeFragment) current(fire)).getBinding().dividerFooter.performClick();
        Screens.waitFor(() -> Screens.byText(current(fire).requireView(), "玄妙观") != null, 5000);
        FirePlaceTest.clickText(fire, "玄妙观");
        android.content.Intent detail = Screens.nextStarted(fire);
        assertNotNull(detail);
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P02", detail.getStringExtra("placeID"));

        // The schedule's own row opens the city's pending places (PlaceListFragment); a row opens the place's detail.
        Navigation.findNavController(fire, R.id.nav_host_fragment).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((HomeFragment) current(fire)).getBinding().dividerMiddle.performClick();
        Screens.waitFor(() -> Screens.byText(current(fire).requireView(), "西湖区民宗局") != null, 5000);
        FirePlaceTest.clickText(fire, "杭州市民宗局");
        assertTrue(shows(fire, PlaceListFragment.class, "财神殿").containsAll(Arrays.asList("消防待查场所", "土地庙", "西溪天主堂")));
        FirePlaceTest.clickText(fire, "财神殿");
        assertEquals("P08", Screens.nextStarted(fire).getStringExtra("placeID"));
        // Lets ClickUtils' global debouncing (a static flag) re-enable clicks before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits until the screen on top is of the given type and shows the text, then returns what it shows. */
    private static List<String> shows(FragmentActivity a, Class<?> screen, String expect) {
        Screens.waitFor(() -> screen.isInstance(current(a)) && Screens.byText(current(a).requireView(), expect) != null, 6000);
        assertTrue(String.valueOf(current(a)), screen.isInstance(current(a)));
        List<String> texts = Screens.texts(current(a).requireView());
        System.out.println("== " + screen.getSimpleName() + " " + texts);
        return texts;
    }

    /** Opens the condition's filter dialog, taps the district and confirms, as a person would. */
    private static void pickDistrict(FragmentActivity a, com.cyvodex.app.base.view.ConditionView condition, String district) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        condition.performClick();
        Screens.settle(300);
        androidx.fragment.app.DialogFragment dialog = null;
        for (Fragment f : current(a).getParentFragmentManager().getFragments()) {
            dialog = f instanceof com.cyvodex.app.base.view.dialog.FilterDialog ? (androidx.fragment.app.DialogFragment) f : dialog;
        }
        View root = dialog.requireView();
        System.out.println("== FilterDialog " + Screens.texts(root));
        root.measure(0, 0);
        root.layout(0, 0, 1080, 1920);
        Screens.settle(100);
        for (String text : new String[] {district, "确定"}) {
            View v = Screens.byText(root, text);
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            Screens.settle(300);
        }
    }

    @Test
    public void aProblemOpensItsPlacesAndTheRiskListsOpenTheNextLevel() {
        FragmentActivity fire = (FragmentActivity) FireHomeTest.openFireHome(server, "13800000001");
        // Problem analysis -> 应急照明's places (QuaveTorFragment) -> the place's detail at that item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buttons(((HomeFragment) current(fire)).getBinding().getRoot()).getChildAt(2).performClick();
        Screens.waitFor(() -> Screens.byText(current(fire).requireView(), "应急照明") != null, 5000);
        FirePlaceTest.clickText(fire, "应急照明");
        assertTrue(shows(fire, QuaveTorFragment.class, "清波禅寺").contains("清波禅寺"));
        FirePlaceTest.clickText(fire, "清波禅寺");
        Activity detail = Screens.follow(fire, 3000);
        assertEquals("P01", detail.getIntent().getStringExtra("placeID"));
        assertEquals("F103", detail.getIntent().getStringExtra("indicatorlevel2_id"));
        // The detail opens on the problem tab for the item it was opened for.
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "隐患 (2)") != null, 5000);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        // A district picked in the problem's condition opens the problem's figures for that district's towns.
        pickDistrict(fire, ((QuaveTorFragment) current(fire)).getBinding().conditionView, "上城区民宗局");
        assertTrue(shows(fire, QuaveTorFragment.class, "湖滨街道").containsAll(Arrays.asList("清波街道", "1")));

        // The graph's two lists that no home button opens yet ("该功能即将开放..."): opened by their ids with the
        // arguments their own directions write; a district's row opens the same list for that district.
        NavController nav = Navigation.findNavController(fire, R.id.nav_host_fragment);
        nav.navigate(R.id.commonStatFragment, FragmentDirections.Companion.actionToSelf("全部", "3301", 1, false).getArguments());
        assertTrue(shows(fire, CommonStatFragment.class, "西湖区民宗局").containsAll(Arrays.asList("重点指标存在隐患", "上城区民宗局", "4")));
        FirePlaceTest.clickText(fire, "上城区民宗局");
        assertTrue(shows(fire, CommonStatFragment.class, "湖滨街道").contains("清波街道"));
        assertEquals("330102", current(fire).requireArguments().getString("organizationCode"));

        nav.navigate(R.id.riskDrabeVioFragment, RiskDrabeVioFragmentDirections.Companion.toSelf("全部", "3301", false).getArguments());
        assertTrue(shows(fire, RiskDrabeVioFragment.class, "西湖区民宗局").containsAll(Arrays.asList("上城区民宗局", "场所：4    有隐患：4")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FirePlaceTest.clickText(fire, "上城区民宗局");
        assertTrue(shows(fire, RiskDrabeVioFragment.class, "湖滨街道").contains("清波街道"));
        assertEquals("330102", current(fire).requireArguments().getString("organizationCode"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theRiskRankingReordersByTheChosenTab() {
        FragmentActivity fire = (FragmentActivity) FireHomeTest.openFireHome(server, "13800000001");
        // 西湖区 gets 4 items to rectify at 财神殿; 上城区 keeps 3 to rectify, 1 to recheck, 1 rectified (5 in all).
        for (String level2 : new String[] {"F101", "F102", "F103", "F201"}) {
            ApiFactory.createService(CyteRexItemApi.class).checkItem(new Gson().fromJson("{Status:4,Summary:'缺失',"
                    + "ReorganizeRequest:'补齐',Place:{Place_ID:'P08'},IndicatorLevel2:{IndicatorLevel2_ID:'" + level2
                    + "'},ProjectInspectionBatch:{ProjectInspectionBatch_ID:'" + FirePlaceTest.pib() + "'}}",
                    CyteRexItem.class)).blockingFirst();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((HomeFragment) current(fire)).getBinding().tvTime.performClick();
        List<String> all = shows(fire, GalteZoFragment.class, "西湖区民宗局");
        assertTrue(all.toString(), all.indexOf("上城区民宗局") < all.indexOf("西湖区民宗局"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((GalteZoFragmentBinding) ((GalteZoFragment) current(fire)).getBinding()).fourthButton.performClick();
        List<String> toRectify = shows(fire, GalteZoFragment.class, "待整改：4");
        assertTrue(toRectify.toString(), toRectify.indexOf("西湖区民宗局") < toRectify.indexOf("上城区民宗局"));
        assertTrue(!toRectify.contains("待复核：1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
