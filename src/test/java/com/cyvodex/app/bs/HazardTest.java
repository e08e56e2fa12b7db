/*
 * Drives a place manager's rectification of hazard CRB1 of place P01 through BuildRiskActivity,
 * against a stub backend restarted before the test. It also holds static helpers that the other
 * hazard tests reuse. status reads a building's Status from the server, batchOf reads a place's
 * batch for today, and openHazard starts the hazard screen with that batch's id. The test fills
 * the rectification form, submits it and polls the server until the new status shows.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.AccountApi;
import app.api.CyteRexApi;
import app.auth.AuthManager;
import com.cyvodex.app.base.model.ResultEnum;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.CyteRexBuilding;
import org.robolectric.shadows.ShadowDialog;
import app.api.CyteRexBatchApi;
import app.module.base.common.config.ProjectConfig;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity;
import com.google.gson.JsonObject;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.BackendServer;

/** The place manager rectifies a hazard building (BuildRiskActivity, status 4 -> 8192 form -> 16). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class HazardTest {
    /**
     * Stub backend for the current test, set in pointAtReplacement.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        // Lets the click debounce lapse so the next test's first click is handled.
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
        // The OSS endpoint takes the port of the just-restarted server, so it must follow
        // Backend.use.
        j.i.a.b.config.ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + server.port() + "/");
    }

    /**
     * A blocking read, so the result can be polled inside Screens.waitFor; an answer without
     * CyteRexBuilding fails on the Status read.
     */
    static int status(String buildingId) {
        JsonObject b = ApiFactory.createService(CyteRexApi.class).readBuilding(buildingId).blockingFirst().getData()
                .getAsJsonObject("CyteRexBuilding");
        return b.get("Status").getAsInt();
    }

    /** The month's building-check batch of a place, as the replacement answers readBatch. */
    static JsonObject batchOf(String placeId) {
        // Asks for today's date as yyyy-MM-dd in the default time zone and the configured primary
        // project, then returns the batch's raw object from the answer.
        return ApiFactory.createService(CyteRexBatchApi.class).readBatch(placeId,
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ProjectConfig.INSTANCE.primaryProject())
                .blockingFirst().getData().getAsJsonObject("CyteRexBatchsRawObject");
    }

    /** Opens a hazard building the way the place's check screen opens it (BuildRiskActivity.Launcher.start). */
    static BuildRiskActivity openHazard(Activity home, String placeId, String buildingId) {
        // The launcher needs the batch's ProjectInspectionBatch_ID, so the batch is read first;
        // the first argument is passed empty and the last flag as false.
        String pib = batchOf(placeId).get("ProjectInspectionBatch_ID").getAsString();
        BuildRiskActivity.Launcher.start(home, "", placeId, pib, buildingId, false);
        // Waits up to 3 s for the started activity, and the assert prints it if it is not
        // BuildRiskActivity.
        Activity risk = Screens.follow(home, 3000);
        assertTrue(String.valueOf(risk), risk instanceof BuildRiskActivity);
        return (BuildRiskActivity) risk;
    }

    @Test
    public void thePlaceManagerRectifiesAHazardAndItThenWaitsForRecheck() throws Exception {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        assertNotNull(home);
        BuildRiskActivity risk = openHazard(home, "P01", "CRB1");
        View root = risk.getWindow().getDecorView();
        // The rectify button must be both shown and enabled before it is tapped, because a
        // disabled button ignores the click.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "去整改") != null
                && Screens.byText(root, "去整改").isEnabled(), 5000));
        Screens.show(risk, null);
        // tv_turn opens the rectification form, found below as the fragment in
        // fragment_reorganize.
        risk.findViewById(R.id.tv_turn).performClick();
        Screens.settle(500);
        Fragment form = ((FragmentActivity) risk).getSupportFragmentManager().findFragmentById(R.id.fragment_reorganize);
        assertNotNull(form);
        BuildingCheckTest.pick(form);
        Screens.settle(300);
        // The form's first edit text holds the rectification content.
        BuildingCheckTest.firstEdit(form.requireView()).setText("已加固东侧墙体");
        Screens.settle(1500);
        Screens.show(risk, null);
        // Clicks the submit control that holds the submit text.
        BuildingCheckTest.clickable(Screens.byText(form.requireView(), "提交整改")).performClick();
        // The submit runs asynchronously, so the server is polled for up to 8 s until CRB1 reaches
        // 16.
        assertTrue(Screens.waitFor(() -> status("CRB1") == 16, 8000));
        Screens.settle(500);
        Screens.show(risk, null);
    }
}
