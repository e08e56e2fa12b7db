/*
 * Checks that the old report form, once a user is signed in against a freshly reset stub backend,
 * offers event types and that user's places in its choosers. The sign-in, open, shows and clickRow
 * helpers are borrowed from EventDetailTest and OldEventScreensTest.
 */
package com.cyvodex.app.oldevent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.event.report.InfoReportActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** The old version's event report form, started from its intent. */
@RunWith(RobolectricTestRunner.class)
public class InfoReportTest {
    private BackendServer server;

    @Before
    public void setUp() {
        Backend.restart();
        server = Backend.use();
    }

    @Test
    public void theReportFormOffersTheReplacementsEventTypesAndTheUsersPlaces() {
        EventDetailTest.signIn(server, "13800000007");
        // An empty intent is enough, because open sets its class.
        Activity report = OldEventScreensTest.open(InfoReportActivity.class, new Intent());
        assertTrue(OldEventScreensTest.shows(report, "场所外"));
        report.findViewById(R.id.event_type).performClick();
        // The type chooser's entries load asynchronously, so the test waits for both the dialog
        // and the entry before clicking.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "舆情信息") != null, 5000));
        OldEventScreensTest.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "舆情信息");
        Screens.settle(100);
        assertTrue(OldEventScreensTest.shows(report, "舆情信息"));
        // the user's places arrive in the background: the chooser lists them once they are loaded
        assertTrue(Screens.waitFor(() -> {
            if (Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "灵隐财神殿") != null) {
                return true;
            }
            // Each failed poll dismisses the stale chooser and opens a new one, so a later dialog
            // is built from the places loaded since.
            ShadowDialog.getLatestDialog().dismiss();
            report.findViewById(R.id.happen_place).performClick();
            return false;
        }, 8000));
    }
}
