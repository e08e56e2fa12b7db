/*
 * Opens the old event screens directly from intents, after a stub-backend reset and a sign-in, and
 * checks the data they load and the screens they lead to. open sets the class on the caller's
 * intent, shows delegates to EventDetailTest, and clickRow climbs from a text's view to the
 * nearest clickable ancestor. Which phone signs in decides what the overview, process and report
 * lists show.
 */
package com.cyvodex.app.oldevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Location;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.event.EventOverviewActivity;
import com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity;
import com.cyvodex.minzongwei.ui.event.list.EventListActivity;
import com.cyvodex.minzongwei.ui.event.process.EventProcessActivity;
import com.cyvodex.minzongwei.ui.event.report.list.InfoReportListActivity;
import com.cyvodex.minzongwei.ui.map.Gd3dMapActivity2;
import com.cyvodex.minzongwei.ui.place.detail.PlaceDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** The old version's event screens, each started from its intent, showing what the replacement holds. */
@RunWith(RobolectricTestRunner.class)
public class OldEventScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        Backend.restart();
        server = Backend.use();
    }

    static boolean shows(Activity a, String text) {
        return EventDetailTest.shows(a, text);
    }

    /** Clicks the list row (the first clickable view up from the text) that shows the text. */
    static void clickRow(View root, String text) {
        View row = Screens.byText(root, text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Starts the screen from its intent, as the app's start() helpers build it. */
    static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass changes and returns the passed intent itself, so unlike
        // OldDemoScreensTest.open, a null intent cannot be passed here.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theEventsPlaceOpensFromItsAddress() {
        EventDetailTest.signIn(server, "13800000008");
        Activity detail = open(EventDetailActivity.class, new Intent().putExtra("event_id", "E3"));
        assertTrue(Screens.waitFor(() -> shows(detail, "法云弄5号"), 5000));
        // Tapping the address opens the event's place, passing its id in the PLACE_ID extra.
        detail.findViewById(R.id.detail_address).performClick();
        Activity place = Screens.follow(detail, 5000);
        assertTrue(place instanceof PlaceDetailActivity);
        assertEquals("P08", place.getIntent().getStringExtra("PLACE_ID"));
        assertTrue(Screens.waitFor(() -> shows(place, "灵隐财神殿"), 5000));
    }

    @Test
    public void theOverviewCountsEventsPerTownAndATownOpensItsList() {
        // 陈刚 (13800000005) works for 西湖区: its towns 灵隐街道 (E3) and 西溪街道 (E4).
        EventDetailTest.signIn(server, "13800000005");
        // With display_as_event_overview set, the screen is expected to list the towns of the
        // signed-in area.
        Activity overview = open(EventOverviewActivity.class, new Intent().putExtra("display_as_event_overview", true));
        assertTrue(Screens.waitFor(() -> shows(overview, "灵隐街道") && shows(overview, "西溪街道"), 5000));
        clickRow(overview.getWindow().getDecorView(), "灵隐街道");
        Activity list = Screens.follow(overview, 5000);
        assertTrue(list instanceof EventListActivity);
        assertTrue(Screens.waitFor(() -> shows(list, "财神殿香炉紧邻木质供桌"), 5000));
    }

    @Test
    public void theProcessListShowsTheEventsWaitingInTheUsersTown() {
        EventDetailTest.signIn(server, "13800000008");
        Activity process = open(EventProcessActivity.class, new Intent());
        // Both texts must be present together: the event and a pending count of one.
        assertTrue(Screens.waitFor(() -> shows(process, "财神殿香炉紧邻木质供桌") && shows(process, "待处置 (1)"), 5000));
    }

    @Test
    public void theReportListShowsWhatTheUserReported() {
        // 周涛 (13800000007) reported E3 and E4.
        EventDetailTest.signIn(server, "13800000007");
        Activity reports = open(InfoReportListActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> shows(reports, "网络流传场所收费不实信息")
                && shows(reports, "财神殿香炉紧邻木质供桌") && shows(reports, "协同反馈"), 5000));
    }

    @Test
    public void theLocationPickerShowsAGivenPlaceReadOnly() {
        Location location = new Location();
        location.setAddress("法云弄5号");
        location.setCoordinate(new Location.Coordinate(120.1, 30.24));
        // canOperate false is expected to hide the search input, so the given address can only be
        // shown, not changed.
        Activity map = open(Gd3dMapActivity2.class, new Intent().putExtra("mLocation", location).putExtra("canOperate", false));
        assertEquals("法云弄5号", ((TextView) map.findViewById(R.id.location_address)).getText().toString());
        assertEquals(View.GONE, map.findViewById(R.id.location_search_input).getVisibility());
    }

    @Test
    public void aHandledEventShowsItsHandlingWithoutTheForm() {
        EventDetailTest.signIn(server, "13800000005");
        // E4 is already handled, so its detail shows the handling text and keeps the submit button
        // gone.
        Activity detail = open(EventDetailActivity.class, new Intent().putExtra("event_id", "E4"));
        assertTrue(Screens.waitFor(() -> shows(detail, "已协同网信部门核实"), 5000));
        assertEquals(View.GONE, detail.findViewById(R.id.commit_btn).getVisibility());
    }
}
