/*
 * Empties the replacement's dictionary list by reflection, then walks the login, home, risk and
 * schedule screens to check that each falls back to its bundled asset file when no dictionary has
 * been loaded. The order matters: the dicts are cleared before the app launches, so no screen has
 * stored values yet. The walk goes from login to home, then the cockpit card, then the risk page
 * for a batch read over the API, then the schedule's district drill-down, and ends with the
 * indicator picker opened over the schedule.
 */
package com.cyvodex.app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.dialog.select.IndicatorItem;
import app.api.CyteRexBatchApi;
import app.module.base.common.config.ProjectConfig;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.app.base.view.dialog.IndicatorSelectedDialog;
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity;
import com.sankuai.waimai.router.Router;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** Before the first dictionary load (a replacement that has no dicts yet) the screens read the bundled assets. */
@RunWith(RobolectricTestRunner.class)
public class DictDefaultsTest {

    @Test
    public void theScreensThatReadTheDictsShowTheBundledDefaults() throws Exception {
        // The restarted server is the one whose store is emptied below, and Backend.use makes it
        // the server the app talks to.
        BackendServer server = Backend.restart();
        Backend.use();
        // The server offers no call to drop its dicts, so its private store field and the store's
        // dicts list are reached by reflection and cleared in place; renaming either field makes
        // this test fail with NoSuchFieldException.
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field dicts = store.getClass().getDeclaredField("dicts");
        dicts.setAccessible(true);
        ((List<?>) dicts.get(store)).clear();

        Activity login = AppFlow.launch(null);
        // the Copyright default, in the login screen's support line
        assertTrue(Screens.texts(login.getWindow().getDecorView()).toString().contains("技术支持：示例企业\n服务电话：400-000-0000"));
        // The settle gives the home fragments time to lay out the query-center items read from
        // searchCenterUrls.data.
        Activity home = AppFlow.logIn(login, server, "13800000001", true, null);
        Screens.settle(1200);
        // searchCenterUrls.data: the query center's items
        List<String> texts = Screens.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("场所查询") && texts.contains("人员查询"));
        // moduleConfig.data: the cockpit card opens its page
        home.findViewById(R.id.cl_home_focus).performClick();
        // The click starts a web page; nextStarted returns its intent, and its url must be the
        // bundled module config's address, not one under the server root.
        Intent web = Screens.nextStarted(home);
        assertEquals("https://app-api.example/web/cockpit", web.getStringExtra("url"));

        // riskLevelCode.data and reorganizeRequest.data: a rechecked hazard's level and request, described
        String pib = ApiFactory.createService(CyteRexBatchApi.class).readBatch("P01",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ProjectConfig.INSTANCE.primaryProject())
                .blockingFirst().getData().getAsJsonObject("CyteRexBatchsRawObject").get("ProjectInspectionBatch_ID").getAsString();
        // The batch id comes from the readBatch call above, for P01 and today's date, so the risk
        // screen loads a hazard the server knows and describes its level and request from the
        // bundled defaults.
        BuildRiskActivity.Launcher.start(home, "", "P01", pib, "CRB2", false);
        Activity risk = Screens.follow(home, 3000);
        assertTrue(Screens.waitFor(() -> Screens.texts(risk.getWindow().getDecorView()).toString()
                .contains("部分承重构件不满足要求，构成局部危险"), 5000));
        assertTrue(Screens.texts(risk.getWindow().getDecorView()).toString().contains("发现问题当场整改到位"));

        // organization.data: the schedule drills down from a district to its towns through the organization tree
        Router.startUri(home, "/inspection/statistics/implementation/scheduling");
        Activity schedule = Screens.follow(home, 3000);
        assertTrue(Screens.waitFor(() -> Screens.byText(schedule.getWindow().getDecorView(), "上城区民宗局") != null, 6000));
        View row = Screens.byText(schedule.getWindow().getDecorView(), "上城区民宗局");
        // The text view is not itself clickable, so the loop climbs to the row that is; it relies
        // on some ancestor taking clicks.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(Screens.waitFor(() -> Screens.byText(schedule.getWindow().getDecorView(), "清波街道") != null, 6000));

        // indicatorPackage.data: the filters' indicator picker lists the level-1 indicators
        IndicatorSelectedDialog.Companion.show(((FragmentActivity) schedule).getSupportFragmentManager(),
                IndicatorItem.Companion.createAll(), false, null);
        // The picker appears as a dialog, so it is searched in ShadowDialog's latest dialog rather
        // than in the schedule's window.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1、消防设施") != null, 3000));
    }
}
