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
        // Schedule: the city's progress row (8 places, 4 checked).
        assertTrue(open(fire, b -> b.dividerMiddle, "共 8 所").containsAll(Arrays.asList("杭州市民宗局", "已查 4 所", "共 8 所")));
        // Not checked: per district, 上城区 has 1 of its 4 places left, 西湖区 3 of 4.
        assertTrue(open(fire, b -> b.dividerBottom, "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "待查：1", "西湖区民宗局", "待查：3")));
        // Place tabs: 4 to check, 1 without and 3 with problems.
        assertTrue(open(fire, b -> b.dividerFooter, "玄妙观").containsAll(Arrays.asList("待查 (4所)", "无隐患 (1所)", "有隐患 (3所)", "玄妙观")));
        // Risk ranking: 上城区's items to rectify, to recheck and rectified.
        assertTrue(open(fire, b -> b.tvTime, "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "待整改：3", "待复核：1", "已整改：1")));
        // The first grid: organization ranking, place ranking, problem analysis.
        assertTrue(open(fire, b -> buttons(b.getRoot()).getChildAt(0), "上城区民宗局").containsAll(Arrays.asList("上城区民宗局", "65", "西湖区民宗局", "25")));
        assertTrue(open(fire, b -> buttons(b.getRoot()).getChildAt(1), "观音庵").containsAll(Arrays.asList("观音庵", "100", "玄妙观", "90")));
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
        // Lets ClickUtils' global debouncing (a static flag) re-enable clicks before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
