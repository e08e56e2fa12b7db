package com.cyvodex.app.fire;

import static com.cyvodex.app.fire.FirePlaceTest.clickText;
import static com.cyvodex.app.fire.FirePlaceTest.openPlace;
import static com.cyvodex.app.fire.FirePlaceTest.pib;
import static com.cyvodex.app.fire.FirePlaceTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.cyvodex.app.base.model.entity.CommonFile;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import app.firesafety.binding2.CyteRexSummaryViewModel;
import android.widget.EditText;
import android.widget.Toast;
import app.api.CyteRexItemApi;
import com.cyvodex.app.base.ui.InfoItem;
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

/**
 * One item that needs a photo through check (religion manager), rectification (the place's manager) and recheck
 * (religion manager), each photo taken through the app's picker and uploader.
 */
@RunWith(RobolectricTestRunner.class)
public class FireRectifyTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    private static CyteRexItem item(String place, String level2) {
        return new Gson().fromJson(ApiFactory.createService(CyteRexItemApi.class)
                .readItem(place, pib(), level2).blockingFirst().getData().get("CyteRexItem"), CyteRexItem.class);
    }

    private static int status(String place, String level2) {
        return item(place, level2).getStatus();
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

    /** Submits and returns the screen the app opens next on the item (its new state). */
    private static Activity submit(Activity editing, String button) {
        clickText(editing, button);
        Screens.waitFor(editing::isFinishing, 8000);
        Screens.show(editing, null);
        assertTrue(editing.isFinishing());
        return Screens.follow(editing, 3000);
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

    /**
     * Taps the photo list's add button (camera allowed), hands the picker (Matisse) one JPEG back as its result, and
     * lets the screen's ImageUploader put it to the replacement's OSS endpoint.
     */
    private static void addPhoto(Activity a, int photoList) throws Exception {
        java.io.File f = new java.io.File(a.getCacheDir(), "fire.jpg");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFCC3300);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.view.ViewGroup list = a.findViewById(photoList);
        android.view.View add = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            add = list.getChildAt(i).hasOnClickListeners() ? list.getChildAt(i) : add;
        }
        add.performClick();
        Screens.settle(300);
        ShadowActivity.IntentForResult picker = shadowOf(a).peekNextStartedActivityForResult();
        assertTrue("picker started", picker != null);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Screens.settle(1500);
    }

    private static String file(List<CommonFile> files) {
        assertEquals(1, files == null ? 0 : files.size());
        return files.get(0).getUrl();
    }

    @Test
    public void aFailedItemWithPhotosIsRectifiedByThePlaceAndRecheckedAsPassed() throws Exception {
        signIn(server, "13800000001");
        Activity check = openItem("P07", 8, "灭火器配置", "检查情况 (1~6张)");
        check.findViewById(R.id.unqualified).performClick();
        ((EditText) check.findViewById(R.id.rectify_request)).setText("补充过期灭火器");
        // F101 asks for one photo: without it the check is refused.
        clickText(check, "确定");
        Screens.settle(500);
        assertEquals("最少添加 1 张照片", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration()); // shown long
        InfoItem deadline = check.findViewById(R.id.deadline); // its arrow at the row's right end, the split line below
        assertEquals(deadline.getWidth(), deadline.container.getChildAt(deadline.container.getChildCount() - 1).getRight());
        addPhoto(check, R.id.pickPhotos);
        submit(check, "确定");
        assertEquals(4, status("P07", "F101"));

        signIn(server, "13800000006");
        Activity rectify = toEditing(openItem("P07", 4, "灭火器配置", "去整改"), "去整改", "整改情况 (1~6张)");
        type(rectify, "[请输入整改情况]", "灭火器已全部更换");
        addPhoto(rectify, R.id.scene_photos);
        submit(rectify, "提交整改");
        assertEquals(16, status("P07", "F101"));

        signIn(server, "13800000001");
        Activity recheck = toEditing(openItem("P07", 4, "灭火器配置", "去复核/验收"), "去复核/验收", "复核情况 (1~6张)");
        recheck.findViewById(R.id.pass).performClick();
        recheck.findViewById(R.id.recheck_person).performClick();
        Screens.settle(300);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView names = chooser.findViewById(R.id.event_type_list);
        names.getChildAt(0).performClick();
        Screens.settle(100);
        addPhoto(recheck, R.id.scene_photos);
        Screens.show(recheck, null);
        Activity done = submit(recheck, "提交");
        assertEquals(32, status("P07", "F101"));
        // The app reopens the item in its new state: the recheck's result and reviewer under check and rectification.
        Screens.waitFor(() -> Screens.byText(done.getWindow().getDecorView(), "复核人：张明 (宗教工作人员)") != null, 5000);
        assertTrue(Screens.show(done, null).containsAll(Arrays.asList("灭火器已全部更换", "复查", "复核人：张明 (宗教工作人员)")));
        // Each step's photo went through the uploader to the replacement, which serves it, and is stored with the item.
        CyteRexItem item = item("P07", "F101");
        for (String url : Arrays.asList(file(item.getCommonFilesOfCheck()), file(item.getCommonFilesOfReorganize()),
                file(item.getCommonFilesOfRecheck()))) {
            assertTrue(url, url.startsWith("http://localhost:" + server.port() + "/"));
            assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        }

        // The home statistics (its view model over the caller's places) now count the new hazard as rectified.
        CyteRexSummaryViewModel summary = new CyteRexSummaryViewModel().withFilter(null);
        summary.loadSummary();
        Screens.waitFor(() -> summary.getRectifiedCountText().getValue() != null, 5000);
        assertEquals("6\n查出隐患", String.valueOf(summary.getHiddenDangerCountText().getValue()));
        assertEquals("2\n已整改", String.valueOf(summary.getRectifiedCountText().getValue()));
    }
}
