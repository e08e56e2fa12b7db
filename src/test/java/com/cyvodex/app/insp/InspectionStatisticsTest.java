/*
 * Opens the statistics screens by their router URIs, as the home menu's items do, and the place
 * manager's history through CyteRexRouter. Each test runs on a restarted Backend after a sign-in
 * it chooses. The ranking and schedule screens expand an organization in place, then open
 * InspectionPlaceMonthlyActivity for a town: with isFormProcess 3 from the ranking and 2 from the
 * schedule. scoreOfP02 reads 玄妙观's score, visits its detail and checks the score is unchanged on
 * return. One test writes a failed item through CyteRexItemApi as the grid staff and reads the
 * analysis as the manager.
 */
package com.cyvodex.app.insp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import app.api.CyteRexItemApi;
import app.inspection.route.CyteRexRouter;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.inspection.detail.CyteRexDetailActivity;
import com.cyvodex.module.inspection.history.CyteRexHistoryActivity;
import com.cyvodex.module.inspection.list.monthly.InspectionPlaceMonthlyActivity;
import com.cyvodex.module.inspection.stat.organization.OrganizationRankingActivity;
import com.cyvodex.module.inspection.stat.place.PlaceRankingActivity;
import com.cyvodex.module.inspection.stat.problem.analysis.ProblemAnalysisActivity;
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsActivity;
import com.cyvodex.module.inspection.stat.schedule.ImplementationScheduleActivity;
import com.google.gson.Gson;
import com.sankuai.waimai.router.Router;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** The religion manager's statistics menu (the routes of ReligionManagerFragment's items) and the place manager's history. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStatisticsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void freshReplacement() {
        Backend.restart();
        server = Backend.use();
        // Sign-in is left to each test, since they need different accounts.
        app = RuntimeEnvironment.getApplication();
    }

    /** As the home page's menu item does: Router.startUri(context, item.routerUri). */
    private Activity route(String uri, Class<?> expected) {
        // The route starts from the application context; follow(null, ...) picks up the activity
        // it opens.
        Router.startUri(app, uri);
        Activity a = Screens.follow(null, 3000);
        assertTrue(String.valueOf(a), expected.isInstance(a));
        return a;
    }

    @Test
    public void organizationRankingDrillsDownToTheTownsAndThenTheirPlaces() {
        Insp.signIn(server, "13800000001");
        Activity rank = route("/inspection/statistics/organization/rank", OrganizationRankingActivity.class);
        List<String> shown = Insp.shows(rank, "机构排名", "上城区民宗局", "西湖区民宗局");
        // A lower index means higher on screen, so 西湖区民宗局 must rank above 上城区民宗局.
        assertTrue(shown.indexOf("西湖区民宗局") < shown.indexOf("上城区民宗局"));
        Insp.click(rank, "上城区民宗局");
        // Tapping an organization expands its towns on the same screen; only the town tap starts a
        // new activity.
        Insp.shows(rank, "清波街道", "湖滨街道");
        Insp.click(rank, "湖滨街道");
        Activity places = Screens.follow(rank, 3000);
        assertTrue(String.valueOf(places), places instanceof InspectionPlaceMonthlyActivity);
        assertEquals(3, places.getIntent().getIntExtra("isFormProcess", 0));
        Insp.shows(places, "湖滨街道机构排名", "玄妙观");
        // 玄妙观's score is its passed item's (F101: 15), on the list and after its detail is left (as the detail sums it).
        assertEquals("15", scoreOfP02(places, 5));
    }

    /** The score on 玄妙观's row (the text at the offset after its name), the same before and after its detail is left. */
    private static String scoreOfP02(Activity list, int offset) {
        List<String> shown = Insp.shows(list, "玄妙观");
        // The score is read by its offset from the name; e.g. with 玄妙观 at index 7 and offset 5, it
        // is the text at index 12.
        String before = shown.get(shown.indexOf("玄妙观") + offset);
        Insp.click(list, "玄妙观");
        Activity detail = Screens.follow(list, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CyteRexDetailActivity);
        assertEquals("P02", detail.getIntent().getStringExtra("placeID"));
        // The detail is left only after it shows its loaded counts.
        Insp.shows(detail, "合格项 (1)");
        Screens.settle(500);
        detail.onBackPressed();
        shown = Insp.shows(list, "玄妙观");
        assertEquals(before, shown.get(shown.indexOf("玄妙观") + offset));
        return before;
    }

    @Test
    public void placeRankingListsPlacesByScoreAndOpensOnesDetail() {
        Insp.signIn(server, "13800000001");
        Activity rank = route("/inspection/statistics/statistics/place/rank", PlaceRankingActivity.class);
        List<String> shown = Insp.shows(rank, "场所排名", "观音庵", "玄妙观");
        assertTrue(shown.indexOf("观音庵") < shown.indexOf("玄妙观"));
        // The filter line shows whole: its line ends above the view's bottom padding.
        ViewGroup filter = rank.findViewById(R.id.filter_view);
        // The first child's bottom must lie within the padded area; e.g. a height of 120 with
        // bottom padding 10 allows a bottom of at most 110.
        assertTrue(filter.getChildAt(0).getBottom() <= filter.getHeight() - filter.getPaddingBottom());
        // On the place ranking the score is three texts after the name.
        assertEquals("15", scoreOfP02(rank, 3));
    }

    @Test
    public void problemAnalysisCountsProblemsAndOpensThePlacesWithOne() {
        Insp.signIn(server, "13800000001");
        Activity analysis = route("/inspection/statistics/problem/analysis", ProblemAnalysisActivity.class);
        Insp.shows(analysis, "问题分析", "应急照明", "消火栓完好");
        Insp.click(analysis, "应急照明");
        Activity stats = Screens.follow(analysis, 3000);
        assertTrue(String.valueOf(stats), stats instanceof ProblemStatisticsActivity);
        List<String> shown = Insp.shows(stats, "问题统计", "应急照明", "上城区民宗局", "西湖区民宗局");
        // Each organization's problem count is the text right after its name.
        assertEquals("1", shown.get(shown.indexOf("上城区民宗局") + 1));
        assertEquals("0", shown.get(shown.indexOf("西湖区民宗局") + 1));
    }

    @Test
    public void aProblemFoundByACheckCountsInTheAnalysis() {
        Insp.signIn(server, "13800000003");
        CyteRexItemApi items = ApiFactory.createService(CyteRexItemApi.class);
        String batch = "FIRE-" + new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        // Reads F103 of the current month's FIRE batch as the grid staff, marks it failed with a
        // note and writes it with checkItem. blockingFirst waits for the write before the manager
        // signs in.
        CyteRexItem item = new Gson().fromJson(items.readItem("P02", batch, "F103").blockingFirst().getData().get("CyteRexItem"), CyteRexItem.class);
        item.setStatus(4);
        item.setSummary("应急灯不亮");
        items.checkItem(item).blockingFirst();
        Insp.signIn(server, "13800000001");
        Activity analysis = route("/inspection/statistics/problem/analysis", ProblemAnalysisActivity.class);
        List<String> shown = Insp.shows(analysis, "应急照明");
        // On a fresh Backend the problem statistics show 1 under 上城区民宗局, so this 2 includes the
        // item written above.
        assertEquals("2", shown.get(shown.indexOf("应急照明") + 1));
    }

    @Test
    public void theScheduleShowsProgressPerOrganizationAndOpensItsPlaces() {
        Insp.signIn(server, "13800000001");
        Activity schedule = route("/inspection/statistics/implementation/scheduling", ImplementationScheduleActivity.class);
        // Each organization row states its totals, e.g. 4 places of which 3 are checked.
        Insp.shows(schedule, "实施进度", "上城区民宗局", "共 4 所，已查 3 所");
        Insp.click(schedule, "上城区民宗局");
        Insp.shows(schedule, "清波街道", "共 2 所，已查 1 所");
        Insp.click(schedule, "湖滨街道");
        Activity places = Screens.follow(schedule, 3000);
        assertTrue(String.valueOf(places), places instanceof InspectionPlaceMonthlyActivity);
        assertEquals(2, places.getIntent().getIntExtra("isFormProcess", 0));
        List<String> shown = Insp.shows(places, "湖滨街道实施进度情况", "玄妙观", "土地庙");
        // The list holds only the tapped town's places, so 清波禅寺 is absent.
        assertFalse(shown.contains("清波禅寺"));
    }

    @Test
    public void thePlaceManagersHistoryListsMonthsAndOpensOne() {
        Insp.signIn(server, "13800000002");
        // As PlaceManagerFragment's "monthly data" does: openHistory(ctx, null, false).
        CyteRexRouter.INSTANCE.openHistory(app, null, false);
        Activity history = Screens.follow(null, 3000);
        assertTrue(String.valueOf(history), history instanceof CyteRexHistoryActivity);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // %tY and %tm each take their own argument, hence last twice; the result is last month's
        // first day as yyyy-MM-01.
        String lastMonth = String.format("%tY-%tm-01", last, last);
        List<String> shown = Insp.shows(history, "历月检查情况");
        String row = null;
        // The loop keeps the last matching row when several start with that day.
        for (String t : shown) {
            if (t.startsWith(lastMonth)) {
                row = t;
            }
        }
        assertTrue(shown.toString(), row != null);
        Insp.click(history, row);
        Activity detail = Screens.follow(history, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CyteRexDetailActivity);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(detail.getIntent().getLongExtra("DATE", 0));
        // Only the month of the DATE extra is compared; its day and time are left open.
        assertEquals(last.get(Calendar.MONTH), date.get(Calendar.MONTH));
        // The expected title is built by replacing the template's year and month with last
        // month's, the month unpadded; e.g. month index 2 gives 3月.
        Insp.shows(detail, "2026年11月巡查".replace("2026", String.valueOf(last.get(Calendar.YEAR)))
                .replace("11月", (last.get(Calendar.MONTH) + 1) + "月"), "待检项 (0)", "合格项 (6)", "问题项 (0)");
    }
}
