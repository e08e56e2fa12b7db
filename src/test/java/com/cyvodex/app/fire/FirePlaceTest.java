/*
 * Robolectric tests drive the fire-safety place detail against the BackendServer stub that Backend
 * hands out. Each test signs in by phone number and opens a place through FireSafetyDetailRouter.
 * It then works the detail and inspect screens through Screens and clickText, and checks the tab
 * counts, toasts and dialogs. It also reads the stored item back through CyteRexItemApi under this
 * month's batch id from pib(). The static helpers are package-visible so FireRectifyTest and
 * FireStatsTest reuse them against their own servers.
 */
package com.cyvodex.app.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.api.AccountApi;
import app.auth.AuthManager;
import app.firesafety.navigation.FireSafetyDetailRouter;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.widget.EditText;
import app.api.CyteRexItemApi;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.place.detail.inspection.FireSafetyInspectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** The fire-safety place detail, opened through FireSafetyDetailRouter as the lists and push messages open it. */
@RunWith(RobolectricTestRunner.class)
public class FirePlaceTest {
    /**
     * Set before each test; signIn reads the verification code the stub last issued from it.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        // The backend is restarted before its server is taken, so each test starts fresh. The
        // counts asserted below, such as five pending items at P02, are assumed not to carry the
        // changes an earlier test made.
        Backend.restart();
        server = Backend.use();
    }

    /** Signs in through the app's AccountApi with the replacement's code, then lets AuthManager take the session. */
    static void signIn(BackendServer server, String phone) {
        // Calls block with blockingFirst, so the order holds. The code is requested first, so that
        // lastCode has something to return for this phone. Only then is the sign-in sent with it.
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode(phone));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause();
        Screens.settle(100);
    }

    /**
     * Robolectric records the started intent instead of launching it. The method checks that the
     * router aimed at PlaceDetailActivity with the place id under "placeID", then builds and sets
     * up that activity from the same intent. The tests pass status 8, and items still to check
     * read back with status 8.
     */
    static Activity openPlace(String placeId, int status) {
        Application app = RuntimeEnvironment.getApplication();
        FireSafetyDetailRouter.INSTANCE.openDetail(app, placeId, System.currentTimeMillis(), null, status, null, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PlaceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(placeId, started.getStringExtra("placeID"));
        return Robolectric.buildActivity(PlaceDetailActivity.class, started).setup().get();
    }

    @Test
    public void thePlaceShowsItsItemsInThreeStatusTabs() {
        signIn(server, "13800000001");
        Activity detail = openPlace("P02", 8);
        // The tab labels show only once the items have loaded, so the test waits up to 5000 ms
        // before it reads the screen's texts.
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "待查 (5)") != null, 5000);
        List<String> texts = Screens.show(detail, null);
        // P02 this month: F101 passed, F102 not passed, the other five still to check.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("玄妙观", "待查 (5)", "合格 (1)", "隐患 (1)",
                "应急照明", "灭火器配置", "消火栓完好")));
    }

    @Test
    public void theReligionManagerChecksAPendingItemAsFailedAndThePlaceTabsChange() {
        signIn(server, "13800000001");
        Activity detail = openPlace("P02", 8);
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "待查 (5)") != null, 5000);
        clickText(detail, "应急照明");
        Activity inspect = Screens.follow(detail, 3000);
        assertTrue(String.valueOf(inspect), inspect instanceof FireSafetyInspectActivity);
        Screens.waitFor(() -> inspect.findViewById(R.id.unqualified) != null, 5000);
        Screens.show(inspect, null);
        // The unqualified choice is made before the rectify request is typed, because the request
        // field is filled for a failed check.
        inspect.findViewById(R.id.unqualified).performClick();
        ((EditText) inspect.findViewById(R.id.rectify_request)).setText("更换损坏的应急灯");
        Screens.settle(100);
        Screens.show(inspect, null);
        clickText(inspect, "确定");
        Screens.waitFor(() -> inspect.isFinishing(), 8000);
        Screens.show(inspect, null);
        assertTrue(inspect.isFinishing());
        // The failed item moves from pending to problem, so the tabs go from 5/1/1 to 4/1/2.
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "隐患 (2)") != null, 5000);
        List<String> texts = Screens.show(detail, null);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待查 (4)", "合格 (1)", "隐患 (2)")));
        // The item is read under the place, the current batch and item F103. Gson parses the
        // response data's "CyteRexItem" member, and status 4 is what a failed check stores.
        JsonObject read = ApiFactory.createService(CyteRexItemApi.class).readItem("P02", pib(), "F103").blockingFirst().getData();
        CyteRexItem item = new Gson().fromJson(read.get("CyteRexItem"), CyteRexItem.class);
        assertEquals(Integer.valueOf(4), item.getStatus());
        assertEquals("更换损坏的应急灯", item.getReorganizeRequest());

        // Its inspector reopens it from the problem tab: the toolbar's edit opens the check again with what was sent.
        Screens.settle(1500);
        clickText(detail, "应急照明");
        Activity failed = Screens.follow(detail, 3000);
        Screens.waitFor(() -> Screens.byText(failed.getWindow().getDecorView(), "去整改") != null, 5000);
        Screens.settle(1500);
        // The edit action is the toolbar's menu view. It must be visible for this inspector before
        // it opens a second inspect screen with the sent request.
        View edit = ((FireSafetyInspectActivity) failed).getBinding().toolBar.getMenuView();
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        Activity again = Screens.follow(failed, 3000);
        Screens.waitFor(() -> {
            EditText shown = again.findViewById(R.id.rectify_request);
            return shown != null && "更换损坏的应急灯".contentEquals(shown.getText());
        }, 5000);
        EditText request = again.findViewById(R.id.rectify_request);
        request.setText("更换全部应急灯");
        clickText(again, "确定");
        // Submitting the edited copy is expected to finish both the copy and the failed item's
        // screen beneath it.
        Screens.waitFor(() -> again.isFinishing() && failed.isFinishing(), 8000);
        assertTrue(failed.isFinishing());
        read = ApiFactory.createService(CyteRexItemApi.class).readItem("P02", pib(), "F103").blockingFirst().getData();
        assertEquals("更换全部应急灯", new Gson().fromJson(read.get("CyteRexItem"), CyteRexItem.class).getReorganizeRequest());
    }

    @Test
    public void aFailedCheckWithoutARectifyRequestIsRefusedAndTheItemStaysPending() {
        signIn(server, "13800000001");
        Activity detail = openPlace("P02", 8);
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "应急照明") != null, 5000);
        clickText(detail, "应急照明");
        Activity inspect = Screens.follow(detail, 3000);
        Screens.waitFor(() -> inspect.findViewById(R.id.unqualified) != null, 5000);
        inspect.findViewById(R.id.unqualified).performClick();
        Screens.settle(100);
        clickText(inspect, "确定");
        Screens.settle(1500);
        // The missing request is refused by a toast alone. The screen stays open and F103 keeps
        // status 8.
        assertEquals("整改要求不能为空", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(!inspect.isFinishing());
        JsonObject read = ApiFactory.createService(CyteRexItemApi.class).readItem("P02", pib(), "F103").blockingFirst().getData();
        assertEquals(Integer.valueOf(8), new Gson().fromJson(read.get("CyteRexItem"), CyteRexItem.class).getStatus());
    }

    @Test
    public void aPlaceManagerTappingAPendingItemSeesItsRuleInsteadOfTheCheckForm() {
        // This phone number signs in as a different user, whose tap on a pending item of P07
        // starts no activity. It shows a dialog holding the item's rule under "巡查内容".
        signIn(server, "13800000006");
        Activity detail = openPlace("P07", 8);
        Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "应急照明") != null, 5000);
        clickText(detail, "应急照明");
        assertNull(Screens.nextStarted(detail));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("巡查内容")
                && texts.stream().anyMatch(t -> t.startsWith("应急照明灯具完好，断电后能正常启动")));
    }

    static String pib() {
        // The batch id is "FIRE-" followed by the four-digit year and two-digit month of the
        // device's current clock and default time zone. All reads and checks in these tests use it
        // to address this month's batch.
        return "FIRE-" + new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
    }

    static void clickText(Activity a, String text) {
        View v = Screens.byText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Text views inside rows often carry no listener themselves, so the click climbs to the
        // nearest ancestor that has one. If none has a listener, the loop stops at the topmost
        // View ancestor and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Each click is followed by a 200 ms settle, so callers can look for its effects straight
        // away.
        Screens.settle(200);
    }
}
