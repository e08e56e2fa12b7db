/*
 * Opens hazard CRB2 of P01 with HazardTest.openHazard and checks the read-only view of a finished
 * hazard. The screen's texts must hold the building, the check, rectification and recheck texts
 * with the people named for them, and tv_turn must be hidden or disabled. No upload happens here,
 * so no address shadow or OSS endpoint is set.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** A rectified and rechecked hazard (status 32) reads as its three finished parts: check, rectification, recheck. */
@RunWith(RobolectricTestRunner.class)
public class HazardViewTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    @Test
    public void theReligionManagerReadsARecheckedHazard() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000001", true, null);
        assertNotNull(home);
        // The screen is opened straight through the launcher, with the batch id read from the
        // server.
        BuildRiskActivity risk = HazardTest.openHazard(home, "P01", "CRB2");
        View root = risk.getWindow().getDecorView();
        // The recheck text loads with the rest of the hazard, so waiting for it ensures the screen
        // is filled before its texts are collected.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "复查无渗漏") != null, 5000));
        // Screens.show returns the screen's texts; the assert prints them when any expected text
        // is missing.
        List<String> texts = Screens.show(risk, null);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("藏经楼", "屋面局部渗漏", "已重新铺设防水层",
                "李慧 (场所负责人)", "复查无渗漏", "王强 (网格员)")));
        // nothing left to do on it: no action button
        assertTrue(risk.findViewById(R.id.tv_turn).getVisibility() != View.VISIBLE || !risk.findViewById(R.id.tv_turn).isEnabled());
    }
}
