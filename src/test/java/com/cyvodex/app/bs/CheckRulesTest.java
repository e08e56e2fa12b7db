/*
 * Tests the inspection form's rules on a place's building-check detail. Submitting without a site
 * photo is refused, and cancel leaves at once only while nothing has changed. A submitted check
 * can be reopened and deleted, and a check with hazards can be resubmitted as passed. Each test
 * restarts the server, signs in an account, opens a place's detail through
 * BuildingCheckTest.openDetail and drives the form found in R.id.fl_content. Stored results are
 * read back through HazardTest.batchOf, and 1500 ms settles separate taps so the app's click
 * debouncing runs out.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import java.util.Arrays;
import app.syrato.place.InspectionFragment;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** The check form's rules: what a submit needs, when leaving asks first, re-submitting as passed, deleting a check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class CheckRulesTest {
    /**
     * Refreshed before each test after the restart.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        // Restarting keeps checks submitted or deleted by another test from changing the statuses
        // asserted here.
        Backend.restart();
        server = Backend.use();
    }

    /**
     * Looked up again on each use, because the container's fragment changes as the form opens and
     * closes; the cast fails when a different fragment is shown.
     */
    static InspectionFragment form(SyraToActivity detail) {
        return (InspectionFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void aCheckWithoutASitePhotoIsNotSentAndLeavingAsksOnlyOnceSomethingChanged() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        SyraToActivity detail = BuildingCheckTest.openDetail(home, "P02");
        View root = detail.getWindow().getDecorView();
        // Waits up to 5000 ms for the 去检查 text, then taps the view with the tv_turn_to_inspect id.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "去检查") != null, 5000));
        detail.findViewById(R.id.tv_turn_to_inspect).performClick();
        Screens.settle(1500);

        // nothing changed: cancel leaves the form at once
        form(detail).requireView().findViewById(R.id.tv_cancel).performClick();
        // The untouched form leaves the container within 3000 ms, without any dialog.
        assertTrue(Screens.waitFor(() -> !(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof InspectionFragment), 3000));
        // Settles before reopening, so the second tap on the same button is not debounced away.
        Screens.settle(1500);
        detail.findViewById(R.id.tv_turn_to_inspect).performClick();
        Screens.settle(1500);

        // a summary and a result, but no site photo: the check is refused with the form's message
        BuildingCheckTest.firstEdit(form(detail).requireView()).setText("建筑结构完好");
        form(detail).requireView().findViewById(R.id.tv_check_success).performClick();
        Screens.settle(1500);
        form(detail).requireView().findViewById(R.id.tv_submit).performClick();
        Screens.settle(300);
        // String.valueOf turns a missing toast into "null", so a failure shows what was actually
        // there.
        assertEquals("请添加现场照片", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The stored batch still reports status 8 after the refused submit.
        assertEquals(8, HazardTest.batchOf("P02").get("Status").getAsInt());

        // with changes, cancel asks before leaving
        Screens.settle(1500);
        form(detail).requireView().findViewById(R.id.tv_cancel).performClick();
        Screens.settle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(Screens.byText(ask.getWindow().getDecorView(), "您确定不保存当前的内容吗？"));
        // The form is still the content fragment, so leaving waits on the dialog's answer.
        assertTrue(form(detail) instanceof InspectionFragment);
    }

    @Test
    public void theInspectorDeletesASubmittedCheckAndThePlaceIsWaitingAgain() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000007", true, null);
        SyraToActivity detail = BuildingCheckTest.openDetail(home, "P03");
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "建筑结构完好") != null, 5000));
        // Before deletion the batch is at Status 1; after it, the test expects 8.
        assertEquals(1, HazardTest.batchOf("P03").get("Status").getAsInt());
        // the toolbar's menu re-opens the submitted check in the form
        NiceToolBar bar = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.toolbar);
        // The menu icon must be visible for this account, since it is the only way into editing
        // here.
        assertEquals(View.VISIBLE, bar.getMenuView().getVisibility());
        bar.getMenuView().performClick();
        Screens.settle(1500);
        assertTrue(form(detail) instanceof InspectionFragment);
        form(detail).requireView().findViewById(R.id.tv_delete).performClick();
        Screens.settle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        BuildingCheckTest.clickable(Screens.byText(ask.getWindow().getDecorView(), "删除")).performClick();
        // Deleting ends with the detail activity finishing, within 5000 ms.
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        assertEquals(8, HazardTest.batchOf("P03").get("Status").getAsInt());
    }

    /** A check with hazards re-submitted as 无隐患 (4 -> 1) warns first; the batch then passes and its hazard list empties. */
    @Test
    public void aCheckWithHazardsResubmittedAsPassedClearsItsHazardList() throws Exception {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        SyraToActivity detail = BuildingCheckTest.openDetail(home, "P01");
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "藏经楼") != null, 5000));
        NiceToolBar bar = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.toolbar);
        bar.getMenuView().performClick();
        Screens.settle(1500);
        // Supplies the site photo the submit needs; no summary is typed in this path.
        BuildingCheckTest.pick(form(detail));
        Screens.settle(300);
        form(detail).requireView().findViewById(R.id.tv_check_success).performClick();
        Screens.settle(1500);
        form(detail).requireView().findViewById(R.id.tv_submit).performClick();
        Screens.settle(300);
        // The passed resubmit shows a confirmation, and the batch changes only after 确认 is chosen.
        BuildingCheckTest.chooseInDialog("确认");
        // Both texts must show together, within 8000 ms, before the stored status is checked.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(Arrays.asList("场所无隐患", "暂无隐患点")), 8000));
        assertEquals(1, HazardTest.batchOf("P01").get("Status").getAsInt());
    }
}
