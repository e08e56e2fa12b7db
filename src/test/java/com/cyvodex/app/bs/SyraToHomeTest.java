package com.cyvodex.app.bs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.module.syrato.SyraToHomeActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The building-safety home, opened from the religion manager's home grid, on the replacement's numbers. */
@RunWith(RobolectricTestRunner.class)
public class SyraToHomeTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    static void clickText(Activity a, String text) {
        View item = Screens.byText(a.getWindow().getDecorView(), text);
        assertNotNull(text, item);
        View clickable = item;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
    }

    @Test
    public void theReligionManagerOpensTheBuildingCheckHomeAndDrillsDownToAPlace() {
        Activity login = AppFlow.launch(null);
        Activity home = AppFlow.logIn(login, server, "13800000001", true, null);
        assertNotNull(home);
        Screens.settle(500);
        clickText(home, "建筑大检查");
        Activity bs = Screens.follow(home, 3000);
        assertTrue(String.valueOf(bs), bs instanceof SyraToHomeActivity);
        View root = bs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "杭州市民宗局") != null, 5000));
        List<String> texts = Screens.show(bs, null);
        // the check statistics the home opens on: Hangzhou's organisations with their building-check progress
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("上城区民宗局", "西湖区民宗局")));
        clickText(bs, "杭州市民宗局");
        Screens.settle(1500);
        texts = Screens.show(bs, new java.io.File("/tmp/bs-pics"));
    }
}
