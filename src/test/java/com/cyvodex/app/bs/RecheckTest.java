/*
 * Drives an inspector's recheck of a rectified hazard. signIn logs in through AccountApi without
 * screens, and reorganizeBuilding brings CRB1 to the rectified state. The session is then cleared
 * so the app can log in again through the screens with another phone number. The test opens CRB1
 * with HazardTest.openHazard, marks the recheck as passed, picks the recheck user and submits. It
 * polls until the server reports status 32, then checks that the batch reads passed.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.AccountApi;
import app.api.CyteRexApi;
import app.auth.AuthManager;
import com.cyvodex.app.base.model.ResultEnum;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.CyteRexBuilding;
import org.robolectric.shadows.ShadowDialog;
import app.api.CyteRexBatchApi;
import app.module.base.common.config.ProjectConfig;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.syrato.place.detail.SyraToActivity;
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity;
import com.google.gson.JsonObject;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.BackendServer;

/** The inspector rechecks a rectified hazard building (BuildRiskActivity, status 16 -> 4096 form -> 32). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class RecheckTest {
    /**
     * Stub backend for the current test, set in pointAtReplacement.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        // Lets the click debounce lapse before the next test.
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
        // Uploads go to this server's port, so this line must follow Backend.use.
        j.i.a.b.config.ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + server.port() + "/");
    }

    /** Signs in through the app's AccountApi (no screen), as BackendApiTest does. */
    static void signIn(BackendServer server, String phone) {
        // The code must be requested before lastCode is read, since the stub server issues it on
        // sendValidCode; the sign-in then has to answer ResultEnum.OK or the test fails.
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode(phone));
        assertEquals(Integer.valueOf(ResultEnum.OK), accounts.signByMobile(account).blockingFirst().getCode());
    }

    @Test
    public void theInspectorRechecksARectifiedHazardAsPassed() throws Exception {
        signIn(server, "13800000002");
        CyteRexBuilding rectified = new CyteRexBuilding();
        rectified.setReorganizeContent("已加固东侧墙体");
        // Rectifies CRB1 through the API so that the recheck starts from status 16, which the next
        // line asserts.
        ApiFactory.createService(CyteRexApi.class).reorganizeBuilding("CRB1", rectified).blockingFirst();
        assertEquals(16, HazardTest.status("CRB1"));
        ((AuthManager) AuthManager.Companion.getInstance()).clearSession();

        // Logs in through the screens only after the session set by signIn has been cleared, so
        // the screens run as the second account.
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        assertNotNull(home);
        BuildRiskActivity risk = HazardTest.openHazard(home, "P01", "CRB1");
        View root = risk.getWindow().getDecorView();
        // The accept button must be shown and enabled before it is tapped.
        assertTrue(Screens.waitFor(() -> Screens.byText(root, "去验收") != null
                && Screens.byText(root, "去验收").isEnabled(), 5000));
        risk.findViewById(R.id.tv_turn).performClick();
        Screens.settle(500);
        // The recheck form is the fragment in fragment_recheck, filled like the other forms.
        Fragment form = ((FragmentActivity) risk).getSupportFragmentManager().findFragmentById(R.id.fragment_recheck);
        assertNotNull(form);
        BuildingCheckTest.pick(form);
        Screens.settle(300);
        BuildingCheckTest.firstEdit(form.requireView()).setText("墙体加固到位");
        // tv_recheck_success sets the recheck result to passed before the recheck user is chosen.
        form.requireView().findViewById(R.id.tv_recheck_success).performClick();
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_recheck_user).performClick();
        // Waits for the user dialog; the wait is not asserted, so a dialog that never shows makes
        // chooseInDialog fail instead.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张明") != null, 3000);
        BuildingCheckTest.chooseInDialog("张明");
        Screens.settle(1500);
        form.requireView().findViewById(R.id.tv_submit).performClick();
        // The submit completes asynchronously, so the server is polled for up to 8 s until CRB1
        // reaches 32.
        assertTrue(Screens.waitFor(() -> HazardTest.status("CRB1") == 32, 8000));
        Screens.settle(500);
        Screens.show(risk, null);
        // both hazards of the place's batch are now rectified, so the batch reads passed (1)
        assertEquals(1, HazardTest.batchOf("P01").get("Status").getAsInt());
    }
}
