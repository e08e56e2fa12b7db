/*
 * Walks the building-safety home from the home grid into its statistics, its lists and a place's
 * building check, and also covers entry from the web bridge. Each test runs on a restarted stub
 * backend and logs in with the same phone number. Screens are reached by clicking visible text
 * through clickText, and results are judged by texts that appear on screen after waits for
 * asynchronous loads. One test checks the shown scores against the KPI service, and another
 * navigates the NavController straight to destinations that no button reaches. The last test calls
 * the WebActivity JS bridge and then builds the activity it asked to start.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.nav.RouteNavigator;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.manager.user.UserManager;
import com.cyvodex.module.common.web.WebActivity;
import com.cyvodex.module.syrato.SyraToHomeActivity;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The building-safety home, opened from the religion manager's home grid, on the replacement's numbers. */
@RunWith(RobolectricTestRunner.class)
public class SyraToHomeTest {
    /**
     * Stub backend for the current test, set before each test.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    /**
     * Clicks the nearest view, starting at the one showing the text, that has a click listener,
     * because the label itself may not listen. If none listens, the top view found is clicked. A
     * missing text fails at once, with the text as the message.
     */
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
        // Opens the building-safety home from the home grid by its label.
        clickText(home, "建筑大检查");
        Activity bs = Screens.follow(home, 3000);
        assertTrue(String.valueOf(bs), bs instanceof SyraToHomeActivity);
        View root = bs.getWindow().getDecorView();
        // The home fills from the server, so the city organisation's row is awaited before the
        // texts are read.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "杭州市民宗局") != null, 5000));
        List<String> texts = Screens.show(bs, null);
        // the check statistics the home opens on: Hangzhou's organisations with their building-check progress
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("上城区民宗局", "西湖区民宗局")));
        // the organisation's own row opens its place list: three tabs by the batch's state
        clickText(bs, "杭州市民宗局");
        // The place list is awaited through one of its place names; the tab titles and counts
        // checked next are the stub server's figures.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "清波禅寺") != null, 5000));
        texts = Screens.show(bs, null);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待查 (6所)", "无隐患 (1所)", "有隐患 (1所)",
                "已整改 1", "待整改 1")));
        // a place opens its building check (SyraToRouter -> /place/syraTo/detail) with its hazard buildings
        clickText(bs, "清波禅寺");
        // Clicking a place starts SyraToActivity, which must list its hazard building and the
        // hazard's summary.
        Activity detail = Screens.follow(bs, 3000);
        assertTrue(String.valueOf(detail), detail instanceof SyraToActivity);
        assertTrue(Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "藏经楼") != null, 5000));
        texts = Screens.show(detail, null);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("大雄宝殿", "大雄宝殿墙体有裂缝")));
    }

    @Test
    public void eachStatisticsButtonOfTheHomeOpensItsList() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000001", true, null);
        Screens.settle(500);
        clickText(home, "建筑大检查");
        Activity bs = Screens.follow(home, 3000);
        View root = bs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "杭州市民宗局") != null, 5000));
        // each button's list, on the replacement's numbers (the risk analysis has no building rows: its condition bar)
        String[][] buttons = {{"机构排名", "西湖区民宗局"}, {"场所排名", "清波禅寺"}, {"隐患分析", "全部教别"},
                {"隐患分布", "待复核:1  待整改0"}, {"重点隐患\n晾晒", "晾晒台：重点隐患", "上城区民宗局"}};
        // Each row holds a button's text followed by texts that its list must show. Each pass
        // first presses back to get back to the buttons, then waits 3 s for the button before
        // clicking it.
        for (String[] b : buttons) {
            bs.onBackPressed();
            assertTrue(b[0], Screens.waitFor(() -> Screens.byText(root, b[0]) != null, 3000));
            Screens.settle(300);
            clickText(bs, b[0]);
            // Passes once every expected text is contained in some on-screen text; skip(1) leaves
            // out the button's own text.
            assertTrue(b[0], Screens.waitFor(() -> Arrays.stream(b).skip(1).allMatch(x -> Screens.texts(root).stream().anyMatch(t -> t.contains(x))), 5000));
        }
        // the organization ranking reads the building project's scores
        bs.onBackPressed();
        // Back on the home, the ranking list is opened again so its cards can be compared with the
        // server's answer.
        Screens.settle(300);
        clickText(bs, "机构排名");
        // The expected scores come from the same KPI ranking asked for today, the primary project
        // and ORG-3301, not from constants.
        com.google.gson.JsonArray rows = com.cyvodex.app.base.network.ApiFactory.createService(app.api.KpiApi.class)
                .rankByInspection(app.module.base.common.config.ProjectConfig.INSTANCE.primaryProject(),
                        new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), "ORG-3301")
                .blockingFirst().getData().getAsJsonArray("KPIRankByInspectionsRawList");
        for (com.google.gson.JsonElement row : rows) {
            String name = row.getAsJsonObject().get("Nickname").getAsString();
            // At most two decimals and no trailing zeros, so 87.5 reads "87.5", 90.0 reads "90"
            // and 88.456 reads "88.46".
            String score = new java.text.DecimalFormat("0.##").format(row.getAsJsonObject().get("Scores").getAsDouble());
            assertTrue(name, Screens.waitFor(() -> Screens.byText(root, name) != null, 3000));
            View card = Screens.byText(root, name);
            // Climbs from the name to the first ancestor that holds a tv_count view, taken as that
            // row's card, so the score is read from the same row as the name.
            while (card.findViewById(R.id.tv_count) == null) {
                card = (View) card.getParent();
            }
            assertEquals(name, score, ((android.widget.TextView) card.findViewById(R.id.tv_count)).getText().toString());
        }
    }

    /** The not-checked, schedule and hazard-place lists, which no button opens: their graph destinations with their args. */
    @Test
    public void theListsOfTheGraphWithoutAButtonShowTheirRows() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000001", true, null);
        Screens.settle(500);
        clickText(home, "建筑大检查");
        Activity bs = Screens.follow(home, 3000);
        View root = bs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "杭州市民宗局") != null, 5000));
        // The NavController of nav_host_fragment reaches list destinations that have no button,
        // all with the same args bundle.
        NavController nav = Navigation.findNavController(bs, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        // The bundle carries the current time, the religion filter, the session's organisation
        // code, an empty indicator id and the indicator name, which the hazard-place list shows.
        args.putLong("time", System.currentTimeMillis());
        args.putString("religion", "全部");
        args.putString("organizationCode", UserManager.Companion.getSession().getOrganizationCode());
        args.putString("indicatorId", "");
        args.putString("indicatorName", "建筑");
        // not checked: the city's own row as the header (8 places, 6 not checked), its districts below
        nav.navigate(R.id.notCheckStatListFragment, args);
        // The expected header and district texts are the stub server's figures for this city.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(Arrays.asList("8 所  6 项未查", "场所:4  未查:75%")), 5000));
        // schedule: places, progress and hazards of the city and its towns
        nav.navigate(R.id.scheduleListFragment, args);
        // The schedule list shows the totals for the city and its towns together with the hazard
        // count.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(Arrays.asList("共 8 所，进度 25.0", "清波街道", "隐患 1 个")), 5000));
        // the places with hazards of one indicator, by district
        nav.navigate(R.id.quaveTorFragment, args);
        // The hazard-place list shows the indicator name above its districts.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(Arrays.asList("建筑", "上城区民宗局", "西湖区民宗局")), 5000));
    }

    /** The web page's JS bridge opens a place's building check (/place/syraTo/detail) as opened from the web. */
    @Test
    public void theWebBridgeOpensThePlacesBuildingCheck() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000001", true, null);
        assertNotNull(home);
        // Opens the stub server's web page for P01; the bridge is the object registered as PAZJAPP
        // on the WebView, read through Robolectric's shadow.
        RouteNavigator.openWeb(home, server.baseUrl() + "web/place/P01", "场所", false);
        WebActivity web = Screens.follow(home, 3000);
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("PAZJAPP");
        // Both bridge dates are today at a fixed 10:00 time of day in this pattern.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd'T'10:00:00").format(new java.util.Date());
        // Of the bridge's arguments only the place id, the two dates, "0" and "4" are given; the
        // rest are empty.
        bridge.openCyteRexBuildings("P01", today, today, "0", "", "", "4", "", "", "", "", "");
        // The bridge, not the test, starts the detail screen; Screens.nextStarted returns its
        // Intent, which must carry the place id and the from-web flag.
        Intent started = Screens.nextStarted(web);
        assertEquals("P01", started.getStringExtra("placeId"));
        assertTrue(started.getBooleanExtra("isFromWeb", false));
        // The activity is built and set up by hand from that Intent to check that it loads the
        // place's name and its hazards.
        Activity detail = Robolectric.buildActivity(SyraToActivity.class, started).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).containsAll(
                Arrays.asList("清波禅寺", "大雄宝殿墙体有裂缝", "藏经楼")), 5000));
    }
}
