/*
 * Logs in with a place account, then checks the home page's count texts against the server's data
 * for place P01. It also checks the Intent that a tap on the fire card starts, down to its extras.
 */
package com.cyvodex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The place manager's home page: its cards show the replacement's counts, and the fire card opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class PlaceHomeTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    @Test
    public void theCardsShowTheCountsAndTheFireCardOpensTheDetailOfThePlace() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        assertNotNull(home);
        // 1500 ms lets the card counts arrive from the server before the texts are collected.
        Screens.settle(1500);
        List<String> texts = Screens.show(home, null);
        // P01 this month: fire safety 0 to check, 5 passed, 2 not passed; building safety 1 passed, 1 not passed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待查 0 项", "合格 5 项", "隐患 2 项",
                "发现隐患 2 处", "待整改 1 处")));
        home.findViewById(R.id.cl_place_fire_safety).performClick();
        // Reads the Intent the click tried to start; the activity itself is not launched.
        Intent detail = Screens.nextStarted(home);
        assertNotNull(detail);
        assertEquals("com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity", detail.getComponent().getClassName());
        assertEquals("P01", detail.getStringExtra("placeID"));
        // Reading with default 0 means a missing status extra fails the check rather than passing
        // by chance.
        assertEquals(4, detail.getIntExtra("status", 0));
    }
}
