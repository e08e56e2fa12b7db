package com.cyvodex.app.fire;

import static com.cyvodex.app.fire.FirePlaceTest.clickText;
import static com.cyvodex.app.fire.FirePlaceTest.openPlace;
import static com.cyvodex.app.fire.FirePlaceTest.pib;
import static com.cyvodex.app.fire.FirePlaceTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.firesafety.binding2.CyteRexSummaryViewModel;
import android.widget.EditText;
import app.api.CyteRexItemApi;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.place.detail.inspection.FireSafetyInspectActivity;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** One item through check (religion manager), rectification (the place's manager) and recheck (religion manager). */
@RunWith(RobolectricTestRunner.class)
public class FireRectifyTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    private static int status(String place, String level2) {
        CyteRexItem item = new Gson().fromJson(ApiFactory.createService(CyteRexItemApi.class)
                .readItem(place, pib(), level2).blockingFirst().getData().get("CyteRexItem"), CyteRexItem.class);
        return item.getStatus();
    }

    /** Opens the item from the place's tab and returns the inspect screen. */
    private static Activity openItem(String place, int tab, String name, String ready) {
        Activity detail = openPlace(place, tab);
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), name) != null, 5000);
        clickText(detail, name);
        Activity inspect = Screens.follow(detail, 3000);
        assertTrue(String.valueOf(inspect), inspect instanceof FireSafetyInspectActivity);
        Screens.waitFor(() -> Screens.byText(inspect.getWindow().getDecorView(), ready) != null, 8000);
        Screens.settle(300);
        Screens.show(inspect, null);
        return inspect;
    }

    /** Presses the screen's action button, follows to the editing copy it opens, and returns it. */
    private static Activity toEditing(Activity inspect, String button, String ready) {
        clickText(inspect, button);
        Activity editing = Screens.follow(inspect, 3000);
        assertTrue(String.valueOf(editing), editing instanceof FireSafetyInspectActivity);
        Screens.waitFor(() -> Screens.byText(editing.getWindow().getDecorView(), ready) != null, 8000);
        Screens.settle(300);
        Screens.show(editing, null);
        return editing;
    }

    private static void submit(Activity editing, String button) {
        clickText(editing, button);
        Screens.waitFor(editing::isFinishing, 8000);
        Screens.show(editing, null);
        assertTrue(editing.isFinishing());
        Screens.nextStarted(editing);
    }

    /** Types into the text field that shows the hint (Screens.texts lists a hint as "[hint]"). */
    private static void type(Activity a, String hint, String text) {
        EditText field = findByHint(a.getWindow().getDecorView(), hint.substring(1, hint.length() - 1));
        assertTrue(hint, field != null);
        field.setText(text);
        Screens.settle(100);
    }

    private static EditText findByHint(android.view.View v, String hint) {
        if (v instanceof EditText && ((EditText) v).getHint() != null && hint.equals(((EditText) v).getHint().toString())) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText found = findByHint(g.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFailedItemIsRectifiedByThePlaceAndRecheckedAsPassed() {
        signIn(server, "13800000001");
        Activity check = openItem("P07", 8, "应急照明", "检查情况 (0~6张)");
        check.findViewById(R.id.unqualified).performClick();
        ((EditText) check.findViewById(R.id.rectify_request)).setText("更换损坏的应急灯");
        submit(check, "确定");
        assertEquals(4, status("P07", "F103"));

        signIn(server, "13800000006");
        Activity rectify = toEditing(openItem("P07", 4, "应急照明", "去整改"), "去整改", "整改情况 (0~6张)");
        type(rectify, "[请输入整改情况]", "应急灯已全部更换");
        submit(rectify, "提交整改");
        assertEquals(16, status("P07", "F103"));

        signIn(server, "13800000001");
        Activity recheck = toEditing(openItem("P07", 4, "应急照明", "去复核/验收"), "去复核/验收", "复核情况 (0~6张)");
        recheck.findViewById(R.id.pass).performClick();
        recheck.findViewById(R.id.recheck_person).performClick();
        Screens.settle(300);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView names = chooser.findViewById(R.id.event_type_list);
        names.getChildAt(0).performClick();
        Screens.settle(100);
        Screens.show(recheck, null);
        submit(recheck, "提交");
        assertEquals(32, status("P07", "F103"));

        // The home statistics (its view model over the caller's places) now count the new hazard as rectified.
        CyteRexSummaryViewModel summary = new CyteRexSummaryViewModel().withFilter(null);
        summary.loadSummary();
        Screens.waitFor(() -> summary.getRectifiedCountText().getValue() != null, 5000);
        assertEquals("6\n查出隐患", String.valueOf(summary.getHiddenDangerCountText().getValue()));
        assertEquals("2\n已整改", String.valueOf(summary.getRectifiedCountText().getValue()));
    }
}
