/*
 * Robolectric tests drive the notice, publicity and message screens against a stub backend server.
 * Each test logs in through the app's own flow as one phone account, then reaches a screen by its
 * starter, by an explicit intent or by clicks. The test then reads the texts shown, follows the
 * activity that was started, or inspects the intent before building it. Private helpers find the
 * first visible text view by prefix, poll until one appears, click the nearest ancestor that
 * listens for clicks, and read the topmost notice overview fragment. The setup method restarts the
 * backend before every test and keeps the server it hands back.
 */
package com.cyvodex.app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.notice.adapter.pager.NotificationOverViewFragment;
import app.auth.AuthManager;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.virtual.EventStat;
import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.common.message.MessageActivity;
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity;
import com.cyvodex.module.notice.lst.LstActivity;
import com.cyvodex.module.notice.notification.NotificationActivity;
import com.cyvodex.module.notice.notification.list.NotificationListActivity;
import com.cyvodex.module.notice.notification.overview.NotificationOverViewActivity;
import com.cyvodex.module.notice.notification.stat.NotificationStatListAdapter;
import com.cyvodex.module.notice.place.detail.CancelInspectionPlaceActivity;
import com.cyvodex.module.notice.publicity.PublicityActivity;
import com.cyvodex.module.notice.publicity.list.PublicityListActivity;
import com.cyvodex.module.notice.publicity.overview.PublicityOverViewActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** Notices, publicity and messages, opened as the app opens them, on the replacement's events, places and messages. */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest {
    /**
     * Set anew before every test and passed to the login flow in home, so each test logs in
     * against the server taken after that test's restart.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
        // The app's singletons outlive each test's Application: log out the app's own way first.
        AuthManager.Companion.getInstance().start();
    }

    /**
     * Launches the app, logs in with the given phone through the stub server and asserts that a
     * home activity came up. The 300 ms settle lets the home screen's start-up work run before the
     * test acts on it.
     */
    private Activity home(String phone) {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, phone, true, null);
        assertNotNull(home);
        Screens.settle(300);
        return home;
    }

    /** Starts a screen that has no starter by its intent, as the manifest declares it. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Runs the activity through create, start and resume with an explicit intent from the
        // given activity. It gets the same intent a plain startActivity would build, without going
        // through any starter.
        return Robolectric.buildActivity(type, new Intent(from, type)).setup().get();
    }

    /** The first shown text view (of the activity or the dialog over it) whose text starts with prefix. */
    private static View shown(View root, String prefix) {
        // A null or hidden view ends the search here. isShown is false when any ancestor is not
        // visible, so a whole hidden subtree is skipped, including a closed dialog's.
        if (root == null || !root.isShown()) {
            return null;
        }
        // Matches by prefix rather than whole text, so the prefix 上城区 also finds a row reading
        // 上城区民宗局.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order, so when several views match, the earliest in
            // layout order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), prefix);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View await(Activity a, String prefix) {
        View[] v = new View[1];
        // Polls for up to 5000 ms. The lambda stores each attempt in a one-element array because a
        // lambda cannot assign a local variable. On timeout, the assertion message lists every
        // text under the decor view, showing what was there instead.
        Screens.waitFor(() -> (v[0] = shown(a.getWindow().getDecorView(), prefix)) != null, 5000);
        assertNotNull(prefix + " in " + Screens.texts(a.getWindow().getDecorView()), v[0]);
        return v[0];
    }

    private static void click(View v) {
        // Climbs from the matched text to the first ancestor with a click listener, for instance
        // from a town name to its list row, because the text view itself often has none. If no
        // ancestor has a listener, the topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the work posted by the click 100 ms to run before the test looks again.
        Screens.settle(100);
    }

    /** What the last overview fragment shows (a changed filter adds one over the last). */
    private static List<String> topOverview(Activity overview) {
        return Screens.texts(topView(overview));
    }

    private static View topView(Activity overview) {
        Fragment top = null;
        // Keeps the last NotificationOverViewFragment in the manager's list. The tests rely on
        // that being the fragment added by the latest filter, lying over the earlier ones.
        for (Fragment f : ((FragmentActivity) overview).getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationOverViewFragment) {
                top = f;
            }
        }
        return top.requireView();
    }

    @Test
    public void theReligionManagersOverviewCardOpensTheNoticeCards() {
        Activity home = home("13800000001");
        // The home overview card should start LstActivity. Screens.follow builds whatever home
        // started within 3000 ms.
        home.findViewById(R.id.cl_home_pandect).performClick();
        Activity lst = Screens.follow(home, 3000);
        assertTrue(String.valueOf(lst), lst instanceof LstActivity);
        List<String> texts = Screens.show(lst, null);
        assertTrue(texts.toString(), texts.contains("一、消防安全重点指标有隐患") && texts.contains("- -"));
        // The list screen also opens a dialog over itself, and its text must be the coming-soon
        // message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(Screens.byText(dialog.getWindow().getDecorView(), "该功能即将开放"));
    }

    @Test
    public void receivedNoticesShowEventCountsPerAreaAndDrillDownToATownsList() {
        Activity home = home("13800000001");
        NotificationActivity notices = open(home, NotificationActivity.class);
        click(notices.findViewById(R.id.ll_notification_receive));
        Activity overview = Screens.follow(notices, 3000);
        assertTrue(String.valueOf(overview), overview instanceof NotificationOverViewActivity);
        // Hangzhou: E1, E2 in Shangcheng, E3, E4 in Xihu (status 1|4|8|16).
        View shangcheng = await(overview, "上城区");
        await(overview, "西湖区");
        Screens.show(overview, null);
        // Clicking an area replaces the area rows with its towns, which is why the other area's
        // name must no longer be shown.
        click(shangcheng);
        View qingbo = await(overview, "清波街道");
        assertTrue(Screens.texts(overview.getWindow().getDecorView()).toString(), shown(overview.getWindow().getDecorView(), "西湖区") == null);
        await(overview, "湖滨街道");
        click(qingbo);
        // The started intent is taken without building its activity, so its filter extra can be
        // checked first. The organization ID must be the clicked town's.
        Intent list = Screens.nextStarted(overview);
        assertNotNull(list);
        assertEquals(NotificationListActivity.class.getName(), list.getComponent().getClassName());
        Filter filter = list.getParcelableExtra("filter");
        assertEquals("ORG-330102001", filter.getOrganization().getOrganization_ID());
        // The list screen is then built from that same intent, and its title must join the town's
        // name with the overview heading.
        Activity listScreen = Robolectric.buildActivity(NotificationListActivity.class, list).setup().get();
        Screens.settle(500);
        assertTrue(Screens.show(listScreen, null).toString(), shown(listScreen.getWindow().getDecorView(), "清波街道：事件总览") != null);

        // A row bound again with a count above its bar's old maximum fills the bar to that count of the new maximum.
        View row = qingbo;
        // Climbs from the town's text to the row that is a direct child of the RecyclerView,
        // because only that row has an adapter position.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView towns = (RecyclerView) row.getParent();
        int at = towns.getChildAdapterPosition(row);
        EventStat many = new EventStat();
        // ProgressBar clamps progress to its current max. If the adapter set the count of 150
        // before raising the max to 300, and the old max were, say, 100, the bar would read 100,
        // not 150.
        many.setCount(150);
        many.setProgressMax(300);
        ((NotificationStatListAdapter) towns.getAdapter()).setData(at, many);
        Screens.settle(100);
        ProgressBar bar = towns.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_progress_bar);
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void filteringTheNoticeOverviewByAreaListsThatAreasTowns() {
        Activity home = home("13800000001");
        NotificationOverViewActivity.Companion.start(home);
        Activity overview = Screens.follow(home, 3000);
        await(overview, "上城区");
        // The filter tag opens the area dialog, and ShadowDialog returns the latest dialog shown.
        click(overview.findViewById(R.id.tv_filter_tag));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // The dialog's area list fills after the dialog appears, hence the polling.
        Screens.waitFor(() -> shown(root, "西湖区") != null, 3000);
        assertNotNull(Screens.texts(root).toString(), shown(root, "西湖区"));
        click(shown(root, "西湖区"));
        // Only one of the two confirm buttons is visible at a time, so the one shown is clicked.
        View confirm = root.findViewById(R.id.tv_confirm_blue).isShown() ? root.findViewById(R.id.tv_confirm_blue) : root.findViewById(R.id.tv_confirm_orange);
        click(confirm);
        await(overview, "灵隐街道");
        await(overview, "西溪街道");
        Screens.show(overview, null);
        // The filtered statistics come as a new overview fragment over the first one.
        List<String> texts = topOverview(overview);
        assertTrue(texts.toString(), texts.contains("灵隐街道") && !texts.contains("上城区民宗局"));
        // The second text of the top fragment, in layout order, must name the area just chosen.
        assertTrue(texts.toString(), texts.get(1).contains("西湖区"));
    }

    @Test
    public void publicityListsAPlaceOutOfAssessmentAndOpensItsDetail() {
        Activity home = home("13800000001");
        PublicityActivity publicity = open(home, PublicityActivity.class);
        click(publicity.findViewById(R.id.tv_uncheck_place));
        Activity overview = Screens.follow(publicity, 3000);
        assertTrue(String.valueOf(overview), overview instanceof PublicityOverViewActivity);
        await(overview, "西湖区");
        ((ViewPager) overview.findViewById(R.id.overview_viewpager)).setCurrentItem(1);
        click(await(overview, "关帝庙"));
        Activity detail = Screens.follow(overview, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CancelInspectionPlaceActivity);
        Screens.settle(300);
        List<String> texts = Screens.show(detail, null);
        assertTrue(texts.toString(), texts.contains("关帝庙") && texts.contains("2024-05") && texts.contains("规模较小，已并入社区管理"));
        // The address is matched by containment, since it sits inside a longer shown text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("西溪路55号")));
    }

    @Test
    public void publicityStatisticsDrillDownToATownsListOfPlaces() {
        Activity home = home("13800000001");
        PublicityOverViewActivity.Companion.start(home);
        Activity overview = Screens.follow(home, 3000);
        // Only Xihu holds a place out of assessment (P11 in Xixi).
        click(await(overview, "西湖区"));
        click(await(overview, "西溪街道"));
        Activity list = Screens.follow(overview, 3000);
        assertTrue(String.valueOf(list), list instanceof PublicityListActivity);
        await(list, "关帝庙");
        List<String> texts = Screens.show(list, null);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("西溪街道")));
        // A place's name from outside the picked town must not appear in its list.
        assertFalse(texts.toString(), texts.contains("天后宫"));
    }

    @Test
    public void messagesListTheAccountsNotificationsAndAClickOpensItsPage() {
        Activity home = home("13800000001");
        MessageActivity messages = open(home, MessageActivity.class);
        View first = await(messages, "本月消防安全检查已开始");
        List<String> texts = Screens.show(messages, null);
        // This account's messages must not include the rectification message, which the test for
        // the second account opens.
        assertTrue(texts.toString(), texts.contains("系统消息") && !texts.contains("您的场所有待整改项"));
        click(first);
        Intent web = Screens.nextStarted(messages);
        assertNotNull(web);
        assertEquals("com.cyvodex.module.common.web.WebActivity", web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // Only the scheme and the path's end are checked; the host part is left open.
        assertTrue(url, url.startsWith("http://") && url.endsWith("/web/notice/1"));
    }

    @Test
    public void aTownAccountSkipsTheNoticeOverviewForItsTownsList() {
        Activity home = home("13800000002");
        NotificationOverViewActivity overview = open(home, NotificationOverViewActivity.class);
        // For the town account the overview finishes itself during creation and starts the town
        // list directly, carrying its town's organization in the filter.
        assertTrue(overview.isFinishing());
        Intent list = Screens.nextStarted(overview);
        assertNotNull(list);
        assertEquals(NotificationListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("ORG-330102001", ((Filter) list.getParcelableExtra("filter")).getOrganization().getOrganization_ID());
    }

    @Test
    public void aStatusFilterRecountsTheAreasAndItsTownListIsTitledUnhandled() {
        Activity home = home("13800000001");
        NotificationOverViewActivity.Companion.start(home);
        Activity overview = Screens.follow(home, 3000);
        await(overview, "上城区");
        click(overview.findViewById(R.id.tv_filter_tag));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the status 待处置 in the filter dialog and confirms, which adds a new overview
        // fragment with recounted areas.
        click(Screens.byText(root, "待处置"));
        click(root.findViewById(R.id.tv_confirm_blue).isShown() ? root.findViewById(R.id.tv_confirm_blue) : root.findViewById(R.id.tv_confirm_orange));
        // Only E1 (Shangcheng) and E3 (Xihu) are still to handle.
        Screens.waitFor(() -> topOverview(overview).contains("1"), 5000);
        List<String> texts = topOverview(overview);
        // Each area must count 1 and no 2 may appear anywhere, so the unfiltered counts of two
        // events per area are gone.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("上城区民宗局", "西湖区民宗局", "1")) && !texts.contains("2"));
        assertTrue(texts.toString(), texts.get(1).contains("待处置"));
        // Searches only the top fragment, because the unfiltered fragment beneath it shows the
        // same area and town names.
        click(shown(topView(overview), "上城区"));
        Screens.waitFor(() -> shown(topView(overview), "清波街道") != null, 5000);
        click(shown(topView(overview), "清波街道"));
        Activity list = Screens.follow(overview, 3000);
        assertTrue(String.valueOf(list), list instanceof NotificationListActivity);
        // Under the status filter, the town list's title ends with the unhandled-statistics
        // heading instead of the plain overview heading.
        assertNotNull(Screens.show(list, null).toString(), shown(list.getWindow().getDecorView(), "清波街道：未处置信息统计"));
    }

    @Test
    public void anAccountWithoutMessagesSeesTheEmptyList() {
        Activity home = home("13800000004");
        MessageActivity messages = open(home, MessageActivity.class);
        // Waits until the empty view's text appears before reading the screen.
        await(messages, "暂无数据");
        List<String> texts = Screens.show(messages, null);
        // Both tabs show the empty view with its reload action, and none of the other accounts' messages.
        assertTrue(texts.toString(), texts.contains("刷新") && texts.stream().noneMatch(t -> t.contains("检查") || t.contains("整改")));
    }

    @Test
    public void aMessageAboutAnItemToRectifyOpensThePlacesFireSafetyDetail() {
        Activity home = home("13800000002");
        MessageActivity messages = open(home, MessageActivity.class);
        click(await(messages, "您的场所有待整改项"));
        Intent detail = Screens.nextStarted(messages);
        assertNotNull(detail);
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P01", detail.getStringExtra("placeID"));
        // A default of 0 makes a missing status extra fail this check instead of passing it.
        assertEquals(4, detail.getIntExtra("status", 0));
    }

    @Test
    public void leavingRightAfterPickingATownOpensNoTownList() {
        Activity home = home("13800000001");
        NotificationOverViewActivity.Companion.start(home);
        ActivityController<NotificationOverViewActivity> controller =
                Robolectric.buildActivity(NotificationOverViewActivity.class, Screens.nextStarted(home)).setup();
        Activity overview = controller.get();
        await(overview, "上城区");
        click(overview.findViewById(R.id.tv_filter_tag));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitFor(() -> shown(root, "西湖区") != null, 3000);
        click(shown(root, "西湖区"));
        click(shown(root, "西溪街道"));
        // the town's list opens 100 ms after the pick: the user leaves before that
        (root.findViewById(R.id.tv_confirm_blue).isShown() ? root.findViewById(R.id.tv_confirm_blue) : root.findViewById(R.id.tv_confirm_orange)).performClick();
        overview.onBackPressed();
        // The activity is torn down before the settle. The settle then gives any delayed start the
        // chance to fire.
        controller.pause().stop().destroy();
        Screens.settle(300);
        // Drains every intent the overview started and checks that none of them opens the town
        // list.
        for (Intent i = Screens.nextStarted(overview); i != null; i = Screens.nextStarted(overview)) {
            assertFalse(NotificationListActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void filteringPublicityToATownOpensThatTownsPlaceList() {
        Activity home = home("13800000001");
        PublicityOverViewActivity.Companion.start(home);
        Activity overview = Screens.follow(home, 3000);
        await(overview, "西湖区");
        click(overview.findViewById(R.id.tv_filter_tag));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitFor(() -> shown(root, "西湖区") != null, 3000);
        click(shown(root, "西湖区"));
        click(shown(root, "西溪街道"));
        click(root.findViewById(R.id.tv_confirm_blue).isShown() ? root.findViewById(R.id.tv_confirm_blue) : root.findViewById(R.id.tv_confirm_orange));
        Activity list = Screens.follow(overview, 3000);
        assertTrue(String.valueOf(list), list instanceof PublicityListActivity);
        // The list's filter must carry the organization ID of the town picked in the dialog.
        assertEquals("ORG-330106002", ((Filter) list.getIntent().getParcelableExtra("filter")).getOrganization().getOrganization_ID());
        // The town's place must then load into the list that was opened.
        await(list, "关帝庙");
    }
}
