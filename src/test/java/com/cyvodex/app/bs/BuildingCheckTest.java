package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.syrato.place.InspectionFragment;
import app.syrato.route.SyraToRouter;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import j.i.a.b.config.ApiClient;
import java.io.File;
import app.api.CyteRexBatchApi;
import app.module.base.common.config.ProjectConfig;
import com.cyvodex.app.base.network.ApiFactory;
import com.google.gson.JsonObject;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** The building check of a place (SyraToActivity, /place/syraTo/detail) as the grid staff member takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class BuildingCheckTest {
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
        ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + server.port() + "/");
    }

    static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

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
        File f = File.createTempFile("site", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Hands a picked photo back to the fragment the way the picker's result comes back. */
    static void pick(Fragment f) throws Exception {
        f.onActivityResult(10001, Activity.RESULT_OK, new Intent().setData(photo()));
    }

    static void chooseInDialog(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View item = Screens.byText(d.getWindow().getDecorView(), name);
        assertNotNull(name, item);
        clickable(item).performClick();
    }

    static SyraToActivity openDetail(Activity from, String placeId) {
        SyraToRouter.INSTANCE.openDetail(from, placeId, System.currentTimeMillis(), false);
        Activity a = Screens.follow(from, 3000);
        assertTrue(String.valueOf(a), a instanceof SyraToActivity);
        return (SyraToActivity) a;
    }

    @Test
    public void theGridStaffSubmitsAPassedCheckAndTheBatchThenReadsPassed() throws Exception {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        assertNotNull(home);
        SyraToActivity detail = openDetail(home, "P02");
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "去检查") != null, 5000));
        Screens.show(detail, null);
        detail.findViewById(R.id.tv_turn_to_inspect).performClick();
        Screens.settle(300);
        InspectionFragment form = (InspectionFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(form);
        pick(form);
        Screens.settle(300);
        firstEdit(form.requireView()).setText("建筑结构完好，无隐患");
        form.requireView().findViewById(R.id.tv_check_success).performClick();
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_recheck_user).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张明") != null, 3000);
        chooseInDialog("张明");
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "建筑结构完好，无隐患") != null
                && !(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof InspectionFragment), 8000));
        Screens.show(detail, null);
        JsonObject batch = ApiFactory.createService(CyteRexBatchApi.class).readBatch("P02",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ProjectConfig.INSTANCE.primaryProject())
                .blockingFirst().getData().getAsJsonObject("CyteRexBatchsRawObject");
        assertEquals(1, batch.get("Status").getAsInt());
        assertEquals("建筑结构完好，无隐患", batch.get("Summary").getAsString());
    }
}
