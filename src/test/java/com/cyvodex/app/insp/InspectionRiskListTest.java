/*
 * Checks two fire-type screens as the religion manager, signed in on a restarted Backend. The
 * first is InspectionPlaceFireListActivity, built directly with a month filter in its intent. The
 * second is the type 1 place search, whose result opens PlaceDetailActivity from the fire-safety
 * module rather than the inspection detail.
 */
package com.cyvodex.app.insp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.inspection.route.CyteRexRouter;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity;
import com.cyvodex.module.inspection.list.risk.InspectionPlaceFireListActivity;
import com.cyvodex.module.inspection.search.PlaceSearchListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/**
 * The fire-risk place list (declared, but nothing in the main version starts it) and the search of its type, which
 * opens the fire-safety detail instead of the monthly one.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionRiskListTest {
    private BackendServer server;
    private Application app;

    @Before
    public void religionManager() {
        Backend.restart();
        server = Backend.use();
        app = RuntimeEnvironment.getApplication();
        Insp.signIn(server, "13800000001");
    }

    private Filter thisMonth() {
        Filter f = new Filter();
        // Both tests pass a Filter holding the current time, so the screens work on this month.
        f.setTime(System.currentTimeMillis());
        return f;
    }

    @Test
    public void theFireRiskListShowsPlacesByStatus() {
        Intent i = new Intent(app, InspectionPlaceFireListActivity.class).putExtra("filter", thisMonth());
        // setup() takes the activity through create, start and resume, so the list loads without
        // any starter.
        Activity list = Robolectric.buildActivity(InspectionPlaceFireListActivity.class, i).setup().get();
        // Status tabs with the count of places in each (from the replacement's totals), and the places under them.
        Insp.shows(list, "场所列表", "待查 (4所)", "无隐患 (1所)", "有隐患 (3所)", "土地庙", "观音庵", "清波禅寺");
    }

    @Test
    public void aSearchOfTheFireTypeOpensTheFireSafetyDetail() {
        // Type 1 here, against the monthly list's 4, is what routes the result to the fire-safety
        // detail.
        CyteRexRouter.openSearch(app, 1, thisMonth());
        Activity search = Screens.follow(null, 3000);
        assertTrue(String.valueOf(search), search instanceof PlaceSearchListActivity);
        ((android.widget.EditText) search.findViewById(com.cyvodex.module.inspection.R.id.et_search)).setText("玄妙");
        search.findViewById(com.cyvodex.module.inspection.R.id.tv_search).performClick();
        // On this search type the row shows a 隐患项 count, here 1 for 玄妙观.
        Insp.shows(search, "玄妙观", "隐患项 1");
        Insp.click(search, "玄妙观");
        Activity detail = Screens.follow(search, 3000);
        assertTrue(String.valueOf(detail), detail instanceof PlaceDetailActivity);
        // The same place ID P02 reaches a different detail class than in InspectionFlowTest.
        assertEquals("P02", detail.getIntent().getStringExtra("placeID"));
    }
}
