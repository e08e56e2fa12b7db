package com.cyvodex.app.fire;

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
import com.sankuai.waimai.router.Router;
import java.time.Duration;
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

    @Test
    public void theHomeOpensItsStatisticsScreens() {
        FragmentActivity fire = (FragmentActivity) FireHomeTest.openFireHome(server, "13800000001");
        open(fire, b -> b.dividerMiddle, "上城区");
        open(fire, b -> b.dividerBottom, "上城区");
        open(fire, b -> b.dividerFooter, "玄妙观");
        open(fire, b -> b.tvTime, "上城区");
    }
}
