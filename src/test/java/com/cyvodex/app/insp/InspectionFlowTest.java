/*
 * Drives the grid staff's inspection screens under Robolectric against a Backend restarted before
 * each test: the monthly place list opened through CyteRexRouter, its month filter, the place
 * search, P02's detail and the operation screen of one item. The private helpers chain these
 * screens: monthly() feeds detailOfP02(), which feeds failEmergencyLighting(). Each test therefore
 * starts at the screen it needs. Screens are checked through the texts Insp.shows returns, read by
 * position in display order. Stored results are checked by reading item F103 of the current
 * month's batch back through CyteRexItemApi.
 */
package com.cyvodex.app.insp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import app.api.CyteRexItemApi;
import app.inspection.route.CyteRexRouter;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.inspection.R;
import com.cyvodex.module.inspection.detail.CyteRexDetailActivity;
import com.cyvodex.module.inspection.list.monthly.InspectionPlaceMonthlyActivity;
import com.cyvodex.module.inspection.operation.CyteRexOperationActivity;
import com.cyvodex.module.inspection.search.PlaceSearchListActivity;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** The grid staff's path: monthly list (from the home grid's route), search, place detail, checking one item. */
@RunWith(RobolectricTestRunner.class)
public class InspectionFlowTest {
    private BackendServer server;
    private Application app;

    @Before
    public void gridStaffOnAFreshReplacement() {
        // Restarting before use() gives each test the same starting data, so a failed F103
        // submitted by one test can't shift the counts another test asserts.
        Backend.restart();
        server = Backend.use();
        app = RuntimeEnvironment.getApplication();
        Insp.signIn(server, "13800000003");
    }

    /** As MainGridFragment opens it: CyteRexRouter.openMonthlyList(ctx, null, 1, true). */
    private Activity monthly() {
        // follow(null, ...) below then picks up the activity this router call starts, since no
        // screen comes before it.
        CyteRexRouter.INSTANCE.openMonthlyList(app, null, 1, true);
        Activity list = Screens.follow(null, 3000);
        assertTrue(String.valueOf(list), list instanceof InspectionPlaceMonthlyActivity);
        return list;
    }

    private Activity detailOfP02() {
        Activity list = monthly();
        Insp.shows(list, "玄妙观");
        Insp.click(list, "玄妙观");
        Activity detail = Screens.follow(list, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CyteRexDetailActivity);
        assertEquals("P02", detail.getIntent().getStringExtra("placeID"));
        return detail;
    }

    @Test
    public void theMonthlyListShowsTheGridStaffsPlacesWithTheirCounts() {
        List<String> shown = Insp.shows(monthly(), "待检场所列表", "清波禅寺", "玄妙观", "清真寺");
        // A03 (上城区) sees only 上城区's places: none of 西湖区's.
        assertFalse(shown.contains("观音庵"));
        // 清波禅寺 this month: 5 passed (F202 rechecked counts), 2 with problems, none pending.
        int row = shown.indexOf("清波禅寺");
        // subList(row + 2, row + 5) takes three texts; e.g. with the name at index 10, indices 12,
        // 13 and 14 hold the pending, passed and problem counts.
        assertEquals(java.util.Arrays.asList("待查项 0", "合格项 5", "问题项 2"), shown.subList(row + 2, row + 5));
    }

    @Test
    public void choosingLastMonthInTheFilterReloadsTheListWithThatMonthsCounts() {
        Activity list = monthly();
        Insp.shows(list, "清波禅寺");
        // What the filter dialog hands FilterView's listener on 确定 when another month is picked.
        java.util.Calendar last = java.util.Calendar.getInstance();
        // Calendar.add rolls the year back too, so a January run targets December of the year
        // before.
        last.add(java.util.Calendar.MONTH, -1);
        com.cyvodex.app.base.model.virtual.Filter chosen = new com.cyvodex.app.base.model.virtual.Filter();
        chosen.setTime(last.getTimeInMillis());
        com.cyvodex.app.base.view.dialog.FilterView view = list.findViewById(R.id.filter_view);
        view.getFilterChangeListener().invoke(chosen, false);
        // Calendar.MONTH is zero-based, hence the + 1; the year comes from last itself, so the
        // header stays right across a year boundary.
        String month = last.get(java.util.Calendar.YEAR) + " 年 " + (last.get(java.util.Calendar.MONTH) + 1) + "月";
        // Requiring 待查项 7 next to the header checks that the rows were reloaded, not just the
        // header.
        List<String> shown = Insp.shows(list, month, "待查项 7");
        // Last month 清波禅寺 had all seven checked and passed; 玄妙观 nothing checked.
        int row = shown.indexOf("清波禅寺");
        assertEquals(java.util.Arrays.asList("待查项 0", "合格项 7", "问题项 0"), shown.subList(row + 2, row + 5));
        row = shown.indexOf("玄妙观");
        assertEquals(java.util.Arrays.asList("待查项 7", "合格项 0", "问题项 0"), shown.subList(row + 2, row + 5));
    }

    @Test
    public void searchFromTheMonthlyListFindsAPlaceByNameAndOpensItsDetail() {
        Activity list = monthly();
        Insp.shows(list, "清波禅寺");
        Insp.click(list, "搜索");
        Activity search = Screens.follow(list, 3000);
        assertTrue(String.valueOf(search), search instanceof PlaceSearchListActivity);
        // The monthly list hands its search problem_type 4; InspectionRiskListTest searches with
        // type 1 and reaches a different detail screen.
        assertEquals(4, search.getIntent().getIntExtra("problem_type", 0));
        ((EditText) search.findViewById(R.id.et_search)).setText("玄妙");
        search.findViewById(R.id.tv_search).performClick();
        List<String> shown = Insp.shows(search, "玄妙观");
        assertFalse(shown.contains("清波禅寺"));
        Insp.click(search, "玄妙观");
        Activity detail = Screens.follow(search, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CyteRexDetailActivity);
        assertEquals("P02", detail.getIntent().getStringExtra("placeID"));
    }

    @Test
    public void theDetailSplitsThePlacesItemsByStatus() {
        Activity detail = detailOfP02();
        // P02 this month: F101 passed, F102 failed, five pending.
        Insp.shows(detail, "杭州市 上城区 湖滨街道 湖滨路28号", "待检项 (5)", "合格项 (1)", "问题项 (1)", "应急照明", "香烛燃放管理");
    }

    /** Opens 应急照明 (pending) from P02's detail, marks it failed with a note, and submits. */
    private Activity failEmergencyLighting(Activity detail, boolean withPhoto) throws Exception {
        Insp.shows(detail, "待检项 (5)", "应急照明");
        Insp.click(detail, "应急照明");
        Activity op = Screens.follow(detail, 3000);
        assertTrue(String.valueOf(op), op instanceof CyteRexOperationActivity);
        Insp.shows(op, "应急照明");
        // The result is chosen before the note and any photo, and submit comes last.
        op.findViewById(R.id.tv_problem).performClick();
        ((EditText) op.findViewById(R.id.et_place_inspect_content)).setText("偏殿应急灯不亮");
        if (withPhoto) {
            Insp.addPhoto(op, R.id.ml_place_photo_edit, photo());
        }
        op.findViewById(R.id.submit).performClick();
        // The submit only counts as accepted if the screen finishes; the latest toast is the
        // failure message, so a refused submit reports its reason.
        Screens.waitFor(op::isFinishing, 10000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), op.isFinishing());
        return op;
    }

    private CyteRexItem readF103() {
        // Reads the stored item straight from the API. The batch is FIRE- plus the current year
        // and two-digit month. blockingFirst waits for the first response, and Gson maps its
        // CyteRexItem element.
        return new Gson().fromJson(ApiFactory.createService(CyteRexItemApi.class)
                .readItem("P02", "FIRE-" + new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date()), "F103")
                .blockingFirst().getData().get("CyteRexItem"), CyteRexItem.class);
    }

    @Test
    public void markingAPendingItemFailedIsStoredAndMovesItToTheProblemTab() throws Exception {
        Activity detail = detailOfP02();
        failEmergencyLighting(detail, false);
        // Failing a pending item moves one count from 待检项 to 问题项: 5, 1, 1 become 4, 1, 2.
        Insp.shows(detail, "待检项 (4)", "合格项 (1)", "问题项 (2)");
        CyteRexItem item = readF103();
        // 4 is the status stored for a failed result; InspectionStatisticsTest writes the same
        // value directly.
        assertEquals(Integer.valueOf(4), item.getStatus());
        assertEquals("偏殿应急灯不亮", item.getSummary());
        // Back on the monthly list, the row of 玄妙观 shows the new counts (PlaceBatchStore, on leaving the detail).
        detail.onBackPressed();
        // A new monthly list is opened through the router after leaving the detail, so its rows
        // must already reflect the failure.
        Activity list = monthly();
        List<String> shown = Insp.shows(list, "玄妙观");
        int row = shown.indexOf("玄妙观");
        assertEquals(java.util.Arrays.asList("待查项 4", "合格项 1", "问题项 2"), shown.subList(row + 2, row + 5));
    }

    @Test
    public void aFailedCheckKeepsItsPhoto() throws Exception {
        failEmergencyLighting(detailOfP02(), true);
        CyteRexItem item = readF103();
        assertEquals(Integer.valueOf(4), item.getStatus());
        assertNotNull(item.getCommonFiles());
        assertEquals(1, item.getCommonFiles().size());
    }

    @Test
    public void theOperationRefusesASubmitWithoutAResultOrWithTooFewPhotosForAPass() {
        Activity detail = detailOfP02();
        Insp.shows(detail, "香烛燃放管理");
        Insp.click(detail, "香烛燃放管理");
        Activity op = Screens.follow(detail, 3000);
        Insp.shows(op, "香烛燃放管理");
        ((EditText) op.findViewById(R.id.et_place_inspect_content)).setText("已查看");
        // A note alone is refused, because no result has been chosen yet.
        op.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        assertEquals("请选择检查结果", ShadowToast.getTextOfLatestToast());
        // F201 asks for at least one photo when it passes.
        op.findViewById(R.id.tv_no_problem).performClick();
        Screens.settle(1200);
        op.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        // Only the toast's start is checked, which leaves the required photo count out of the
        // assertion.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("最少需要提供 "));
        assertFalse(op.isFinishing());
    }

    private File photo() throws Exception {
        // The file name is fixed, so each call overwrites the same file in the cache directory.
        File f = new File(app.getCacheDir(), "site.jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A 64 by 48 bitmap filled with one colour and written as JPEG at quality 90 gives
        // addPhoto a real, decodable image file.
        b.eraseColor(0xFF336699);
        // try-with-resources closes the stream, flushing the JPEG, before the file is returned.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
