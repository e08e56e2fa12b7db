/*
 * Drives the recording and the deletion of hazard buildings through the real activities under
 * Robolectric, against a stub backend that is restarted before each test. Each test logs in
 * through the app's start path and opens a place's building check with
 * BuildingCheckTest.openDetail. It then works the screens with clicks and text edits and reads the
 * result back through the app's own services from ApiFactory, not only from the screen.
 * Screens.follow and Screens.waitFor wait for screen changes, and fixed Screens.settle pauses let
 * posted work finish between steps. NumericAddressShadow and the OSS endpoint set before each test
 * let photo uploads reach the stub server.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.CyteRexApi;
import app.syrato.place.InspectionFragment;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import com.cyvodex.module.syrato.place.detail.building.detail.BuildingDetailActivity;
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** From the check form the grid staff adds a hazard building (BuildRiskActivity, status 8: RiskInspectFragment), submits the check with it, and deletes a hazard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class HazardRecordTest {
    /**
     * Handle on the stub backend, taken afresh in pointAtReplacement after Backend.restart before
     * every test.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        // A fixed 1200 ms wait after every test, so the debounce flag is cleared before the next
        // test's first click and that click is not dropped.
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        // Restarts the backend before its handle is taken, because the endpoint set on the next
        // lines needs this server's port.
        Backend.restart();
        server = Backend.use();
        // Sends the OSS photo uploads to the stub server's port on localhost; NumericAddressShadow
        // makes that host name usable for them.
        j.i.a.b.config.ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + server.port() + "/");
    }

    @Test
    public void theGridStaffRecordsAHazardBuildingAndTheBatchThenHasProblems() throws Exception {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        assertNotNull(home);
        SyraToActivity detail = BuildingCheckTest.openDetail(home, "P02");
        // The inspect button appears only after the detail screen has loaded, so the test waits up
        // to 5 s for its text before clicking the button by id.
        assertTrue(Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "去检查") != null, 5000));
        detail.findViewById(R.id.tv_turn_to_inspect).performClick();
        Screens.settle(1500);
        // The inspection form is the fragment in fl_content after the click; the test keeps this
        // instance and uses it again after returning from the hazard screen.
        InspectionFragment form = (InspectionFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        form.requireView().findViewById(R.id.iv_problem_add).performClick();
        // Screens.follow gives the activity started from detail within 3 s; the assert message
        // prints what actually started if it is not BuildRiskActivity.
        Activity a = Screens.follow(detail, 3000);
        assertTrue(String.valueOf(a), a instanceof BuildRiskActivity);
        BuildRiskActivity risk = (BuildRiskActivity) a;
        Screens.settle(1500);

        // the hazard's building, picked from the place's building list
        risk.findViewById(R.id.cl_build_content).performClick();
        // The building is picked in BuildingDetailActivity; after the row is clicked, the chosen
        // name must show on the hazard screen, which is what the wait on risk checks.
        Activity b = Screens.follow(risk, 3000);
        assertTrue(String.valueOf(b), b instanceof BuildingDetailActivity);
        assertTrue(Screens.waitFor(() -> Screens.byText(b.getWindow().getDecorView(), "三清殿") != null, 5000));
        BuildingCheckTest.clickable(Screens.byText(b.getWindow().getDecorView(), "三清殿")).performClick();
        assertTrue(Screens.waitFor(() -> Screens.byText(risk.getWindow().getDecorView(), "三清殿") != null, 3000));

        // The hazard form is the fragment in fragment_inspect; its first edit text takes the
        // summary that the server later returns as the hazard's Summary.
        Fragment inspect = ((FragmentActivity) risk).getSupportFragmentManager().findFragmentById(R.id.fragment_inspect);
        BuildingCheckTest.pick(inspect);
        Screens.settle(300);
        BuildingCheckTest.firstEdit(inspect.requireView()).setText("三清殿檐口木构件腐朽");
        ((RecyclerView) risk.findViewById(R.id.rv_risk_level)).getChildAt(1).performClick(); // B级 (A级 is not selectable)
        ((RecyclerView) risk.findViewById(R.id.rv_reorganize_request)).getChildAt(0).performClick();
        Screens.settle(1500);
        // Tapping the deadline field shows a date picker as a DialogFragment in the inspect
        // fragment's child manager. get(0) takes it as the first child fragment, and confirming
        // keeps the picker's preset date.
        risk.findViewById(R.id.tv_reorganize_time).performClick();
        Screens.settle(500);
        DialogFragment picker = (DialogFragment) inspect.getChildFragmentManager().getFragments().get(0);
        picker.requireView().findViewById(R.id.tv_confirm).performClick();
        Screens.settle(1500);
        // Screens.show runs before the submit; the texts it returns are not used here.
        Screens.show(risk, null);
        risk.findViewById(R.id.tv_submit_big).performClick();

        // HazardTest.batchOf reads today's batch of P02; only its id is needed to list the batch's
        // buildings.
        String batchId = HazardTest.batchOf("P02").get("CyteRexBatch_ID").getAsString();
        // The submit completes asynchronously, so listBuildings is polled for up to 8 s until the
        // batch holds exactly one building.
        assertTrue(Screens.waitFor(() -> ApiFactory.createService(CyteRexApi.class).listBuildings(batchId, 0)
                .blockingFirst().getData().getAsJsonArray("CyteRexBuildings").size() == 1, 8000));
        // The list is read again for the field checks, because the polling lambda only yields a
        // boolean.
        JsonObject hazard = ApiFactory.createService(CyteRexApi.class).listBuildings(batchId, 0).blockingFirst().getData()
                .getAsJsonArray("CyteRexBuildings").get(0).getAsJsonObject();
        assertEquals("三清殿", hazard.get("BuildingName").getAsString());
        assertEquals("三清殿檐口木构件腐朽", hazard.get("Summary").getAsString());
        // Expected values: the new hazard at Status 4, the second level row (B级) stored as
        // RiskLevelCode 2, and the batch at Status 4 after this submission.
        assertEquals(4, hazard.get("Status").getAsInt());
        assertEquals(2, hazard.get("RiskLevelCode").getAsInt());
        assertEquals(4, HazardTest.batchOf("P02").get("Status").getAsInt());

        // back on the form the hazard is listed; the check goes in as 有隐患 and reads so on the completed screen
        View root = detail.getWindow().getDecorView();
        // Seeing the building's name on the detail screen shows that the hazard screen has
        // returned and the form lists the hazard.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "三清殿") != null, 3000));
        BuildingCheckTest.pick(form);
        Screens.settle(1200);
        // The check's own summary goes in the form's first edit text; the server later stores it
        // as the batch's Summary, as the last assert reads.
        BuildingCheckTest.firstEdit(form.requireView()).setText("三清殿檐口需修缮");
        // tv_check_failed sets the check result before the recheck user is chosen and the form is
        // submitted.
        form.requireView().findViewById(R.id.tv_check_failed).performClick();
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_recheck_user).performClick();
        // The result of this wait is not asserted; if the dialog never shows, the failure comes
        // from chooseInDialog instead.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张明") != null, 3000);
        BuildingCheckTest.chooseInDialog("张明");
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_submit).performClick();
        // Success needs two things: the screen shows the summary, the hazard label and the
        // building, and fl_content no longer holds an InspectionFragment, so the form was replaced
        // after the submit.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(java.util.Arrays.asList("三清殿檐口需修缮", "场所存在隐患", "三清殿"))
                && !(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof InspectionFragment), 8000));
        assertEquals("三清殿檐口需修缮", HazardTest.batchOf("P02").get("Summary").getAsString());
    }

    /** From the place's check the grid staff opens a hazard, edits it (menu) and deletes it: the check's list drops it. */
    @Test
    public void theGridStaffDeletesAHazardAndThePlacesCheckDropsIt() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        SyraToActivity detail = BuildingCheckTest.openDetail(home, "P01");
        View root = detail.getWindow().getDecorView();
        // The hazard building must be listed before its row can be opened; Screens.follow returns
        // the started screen typed as BuildRiskActivity.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "大雄宝殿") != null, 5000));
        BuildingCheckTest.clickable(Screens.byText(root, "大雄宝殿")).performClick();
        BuildRiskActivity risk = Screens.follow(detail, 3000);
        assertNotNull(risk);
        NiceToolBar bar = risk.findViewById(R.id.toolbar);
        // The toolbar's menu view is clicked only once it is visible, waiting up to 5 s; its click
        // leads to tv_delete.
        assertTrue(Screens.waitFor(() -> bar.getMenuView().getVisibility() == View.VISIBLE, 5000));
        bar.getMenuView().performClick();
        Screens.settle(1500);
        risk.findViewById(R.id.tv_delete).performClick();
        Screens.settle(300);
        // Delete asks for confirmation; the button with the delete text in the latest dialog
        // confirms it.
        BuildingCheckTest.clickable(Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除")).performClick();
        // The hazard screen finishing marks the delete as done.
        assertTrue(Screens.waitFor(risk::isFinishing, 5000));
        // The detail list loses the deleted building but still shows the other one, so the list
        // was reloaded rather than emptied.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "大雄宝殿") == null && Screens.byText(root, "藏经楼") != null, 3000));
        String batchId = HazardTest.batchOf("P01").get("CyteRexBatch_ID").getAsString();
        // The server agrees: one building is left in P01's batch.
        assertEquals(1, ApiFactory.createService(CyteRexApi.class).listBuildings(batchId, 0).blockingFirst().getData()
                .getAsJsonArray("CyteRexBuildings").size());
    }
}
