/*
 * Exercises a place's building check from the place manager's side. The test signs in, taps the
 * home card, fills the inspection form and submits it, then reads the saved batch back through
 * HazardTest.batchOf. The static helpers are shared with the package's other test classes: they
 * find a label's clickable ancestor and the first text field, build a small photo, answer the
 * photo picker, choose an entry in the latest dialog and open the detail screen directly.
 * fillAndSubmit fills photo, summary, result and reviewer in that order, then submits. Settles
 * between taps let the app's click debouncing run out.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.syrato.place.InspectionFragment;
import app.syrato.route.SyraToRouter;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import j.i.a.b.config.ApiClient;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import com.cyvodex.app.base.view.NiceToolBar;
import stubs.server.BackendServer;

/** The building check of a place (SyraToActivity, /place/syraTo/detail) as the place manager takes it from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class BuildingCheckTest {
    /**
     * Set before each test; openFromHome uses it for login.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        // one replacement for the class: the OSS client keeps the endpoint of its first upload
        server = Backend.use();
        // Set after Backend.use() because the port is known only from the returned server, so
        // uploads from the form reach that same local server.
        ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + server.port() + "/");
    }

    /**
     * Climbs parents until it finds a view with a click listener or reaches the top. It returns
     * the top view when no ancestor has a listener, so a click on the result may then do nothing.
     */
    static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first in child index order; returns null when the subtree holds no EditText.
     */
    static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static Uri photo() throws Exception {
        // A 40 by 30 PNG in a temp file, with its pixels left untouched; callers only use the
        // returned file URI.
        File f = File.createTempFile("site", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Hands a picked photo back to the fragment the way the picker's result comes back. */
    static void pick(Fragment f) throws Exception {
        // Calls onActivityResult directly with request code 10001 and RESULT_OK, without a picker
        // activity; the photo takes effect only if the fragment handles that request code.
        f.onActivityResult(10001, Activity.RESULT_OK, new Intent().setData(photo()));
    }

    static void chooseInDialog(String name) {
        // Takes whatever dialog ShadowDialog recorded last, so the caller must have opened the
        // intended dialog just before.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View item = Screens.byText(d.getWindow().getDecorView(), name);
        assertNotNull(name, item);
        clickable(item).performClick();
    }

    static SyraToActivity openDetail(Activity from, String placeId) {
        // The current time is passed as the third argument; follow then waits up to 3000 ms for
        // the activity this starts.
        SyraToRouter.INSTANCE.openDetail(from, placeId, System.currentTimeMillis(), false);
        Activity a = Screens.follow(from, 3000);
        assertTrue(String.valueOf(a), a instanceof SyraToActivity);
        return (SyraToActivity) a;
    }

    /** What a person sees and can tap: the view is shown on screen and enabled. */
    static View visible(View v) {
        assertNotNull(v);
        assertTrue(String.valueOf(v), v.isShown() && v.isEnabled());
        return v;
    }

    /** Taps the visible add tile of the form's site photos and hands the picker (Matisse) a photo back as its result. */
    static void addPhoto(SyraToActivity detail, InspectionFragment form) throws Exception {
        // Granted before the tap, so any permission check in the tile's handler finds them held.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup photos = form.getLayout();
        View add = null;
        // Keeps the last child that has a click listener and treats it as the add tile; visible()
        // fails if there is none.
        for (int i = 0; i < photos.getChildCount(); i++) {
            add = photos.getChildAt(i).hasOnClickListeners() ? photos.getChildAt(i) : add;
        }
        visible(add).performClick();
        Screens.settle(300);
        // peek leaves the started intent recorded, and receiveResult answers that same intent with
        // the photo URI as data.
        ShadowActivity.IntentForResult picker = shadowOf(detail).peekNextStartedActivityForResult();
        assertNotNull("picker started", picker);
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        Screens.settle(1200);
    }

    /** A place manager's home card 建筑安全 opens the place's building check. */
    static SyraToActivity openFromHome(String phone, BackendServer server) {
        // Uses the same login call with true as the successful start-path logins.
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, phone, true, null);
        assertNotNull(home);
        View card = home.findViewById(R.id.cl_place_building_safety);
        Intent[] started = new Intent[1];
        // Each poll taps the card only while it is shown, then checks for a started intent. A card
        // laid out late is tapped on a later round, and the loop stops at the first intent or
        // after 8000 ms.
        assertTrue(Screens.waitFor(() -> {
            if (card.isShown()) {
                card.performClick();
            }
            return (started[0] = Screens.nextStarted(home)) != null;
        }, 8000));
        // The captured intent is built into a fresh activity by Robolectric and run through setup,
        // then settled so the detail can load.
        SyraToActivity detail = Robolectric.buildActivity(SyraToActivity.class, started[0]).setup().get();
        Screens.settle(1200);
        return detail;
    }

    /** Fills the form through its visible fields (summary, site photo, result, reviewer) and submits it. */
    static void fillAndSubmit(SyraToActivity detail, String summary, int result) throws Exception {
        // The form must be the fragment in R.id.fl_content when this is called, so callers first
        // open it from the wait screen or the menu.
        InspectionFragment form = (InspectionFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(form);
        addPhoto(detail, form);
        ((EditText) visible(firstEdit(form.requireView()))).setText(summary);
        // result is a view id chosen by the caller, for example R.id.tv_check_success or
        // R.id.tv_check_failed.
        visible(form.requireView().findViewById(result)).performClick();
        Screens.settle(1500);
        visible(form.requireView().findViewById(R.id.tv_recheck_user)).performClick();
        // The reviewer list appears after the tap, so this waits up to 3000 ms for a dialog that
        // contains the reviewer's name.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张明") != null, 3000);
        chooseInDialog("张明");
        Screens.settle(1500);
        Screens.show(detail, null);
        visible(form.requireView().findViewById(R.id.tv_submit)).performClick();
        View root = detail.getWindow().getDecorView();
        // Success requires both the summary text in the window and a fragment other than the form
        // in the content container.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, summary) != null
                && !(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof InspectionFragment), 8000));
    }

    /** A place with no check this month: its manager taps 去检查 on the wait screen and submits 无隐患. */
    @Test
    public void thePlaceManagerStartsTheMonthsCheckAndSubmitsItPassed() throws Exception {
        SyraToActivity detail = openFromHome("13800000006", server);
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.tv_turn_to_inspect) != null
                && detail.findViewById(R.id.tv_turn_to_inspect).isShown(), 5000));
        Screens.show(detail, null);
        visible(detail.findViewById(R.id.tv_turn_to_inspect)).performClick();
        Screens.settle(1500);
        fillAndSubmit(detail, "建筑结构完好，无隐患", R.id.tv_check_success);
        assertNotNull(Screens.byText(root, "场所无隐患"));
        // The Status is 1, the Summary is the typed text, and CommonFiles has one entry for the
        // single photo that was added.
        com.google.gson.JsonObject batch = HazardTest.batchOf("P07");
        assertEquals(1, batch.get("Status").getAsInt());
        assertEquals("建筑结构完好，无隐患", batch.get("Summary").getAsString());
        assertEquals(1, batch.getAsJsonArray("CommonFiles").size());
    }

    /** A place whose check found hazards: its manager edits the check (menu) and submits it again with them. */
    @Test
    public void thePlaceManagerResubmitsTheCheckWithItsHazards() throws Exception {
        SyraToActivity detail = openFromHome("13800000002", server);
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "大雄宝殿") != null, 5000));
        // The menu view belongs to the toolbar of whatever fragment currently fills
        // R.id.fl_content, here the check's detail page.
        NiceToolBar bar = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.toolbar);
        visible(bar.getMenuView()).performClick();
        Screens.settle(1500);
        fillAndSubmit(detail, "大雄宝殿裂缝待修缮", R.id.tv_check_failed);
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("场所存在隐患", "大雄宝殿")));
        // After a resubmit with the failed result, the stored Status is 4 and the Summary is the
        // new text.
        assertEquals(4, HazardTest.batchOf("P01").get("Status").getAsInt());
        assertEquals("大雄宝殿裂缝待修缮", HazardTest.batchOf("P01").get("Summary").getAsString());
    }
}
