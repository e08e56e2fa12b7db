package com.cyvodex.app.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.firesafety.FireSafetyHomeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The fire-safety home, opened from the religion manager's home grid, on the replacement's numbers. */
@RunWith(RobolectricTestRunner.class)
public class FireHomeTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    /** Logs in through the start path and opens 消防大检查 from the home page's grid, as a person would. */
    static Activity openFireHome(BackendServer server, String phone) {
        Activity login = AppFlow.launch(null);
        Activity home = AppFlow.logIn(login, server, phone, true, null);
        assertNotNull(home);
        Screens.settle(500);
        View item = Screens.byText(home.getWindow().getDecorView(), "消防大检查");
        assertNotNull(item);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity fire = Screens.follow(home, 3000);
        assertTrue(String.valueOf(fire), fire instanceof FireSafetyHomeActivity);
        Screens.waitFor(() -> Screens.byText(fire.getWindow().getDecorView(), "8所") != null, 5000);
        return fire;
    }

    @Test
    public void theReligionManagerOpensFireSafetyFromTheHomeGridAndSeesTheSummary() {
        Activity fire = openFireHome(server, "13800000001");
        List<String> texts = Screens.show(fire, null);
        // Hangzhou this month: 8 places under check, 4 checked (P01, P02, P03, P06), 3 with problems;
        // items: 2 not passed + 1 failed recheck (to rectify), 1 waiting for recheck, 1 rectified.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4 所", "50.00%", "8所", "3所",
                "5\n查出隐患", "3\n待整改", "1\n待复核", "1\n已整改")));
        // Both pies draw their two slices in the app's two colours (检查进度: orange, green; 隐患场所: red, gray).
        List<List<Integer>> pies = new ArrayList<>();
        collectPies(fire.getWindow().getDecorView(), pies);
        assertEquals(Arrays.asList(colours(fire, R.color.orange_FE9936, R.color.green_00C33D),
                colours(fire, R.color.red_FF4C52, R.color.gray_E5)), pies);
    }

    private static List<Integer> colours(Activity a, int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) {
            out.add(ContextCompat.getColor(a, id));
        }
        return out;
    }

    private static void collectPies(View v, List<List<Integer>> out) {
        if (v instanceof PieChart && ((PieChart) v).getData() != null) {
            IPieDataSet set = ((PieChart) v).getData().getDataSet();
            out.add(Arrays.asList(set.getColor(0), set.getColor(1)));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPies(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
