/*
 * Checks the old event detail screen against the stub backend, which Backend.restart and
 * Backend.use reset and hand out before each test. signIn logs in through the app's own
 * AccountApi, using the code the server recorded for the phone. The tests reach the detail screen
 * either through the push click handler or through EventNavigator, and pick it up with
 * Screens.follow(null, ...). The second test reads the template dictionary and the event back
 * through DictApi and EventApi to confirm that the submitted opinion was stored.
 */
package com.cyvodex.app.oldevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import app.api.AccountApi;
import app.api.DictApi;
import app.api.EventApi;
import app.auth.AuthManager;
import app.common.callback.store.DictConfigManager;
import app.event.nav.EventNavigator;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** The old version's event detail, served under the main version's route /event/detail. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
    /**
     * A fresh stub server for each test, set in setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        Backend.restart();
        server = Backend.use();
    }

    /** Signs in through the app's AccountApi, as the login screen does, and lets AuthManager take the session. */
    static void signIn(BackendServer server, String phone) {
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        // Requesting a code makes the server record one for the phone, and lastCode reads it back
        // so signByMobile receives a valid code.
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode(phone));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause();
        Screens.settle(100);
    }

    /**
     * Matches whole collected texts exactly, not substrings.
     */
    static boolean shows(Activity a, String text) {
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aPushMessageOpensTheEventWithOnlyTheProcessButton() throws Exception {
        // 孙磊 (13800000008) works for 灵隐街道, where E3 waits to be handled.
        signIn(server, "13800000008");
        // Clicked the way Umeng does: the click handler PAZJApp gave the push agent gets the message.
        JSONObject extra = new JSONObject().put("action", "openEventDetail").put("params", "{\"Event_ID\":\"E3\"}");
        // The message is a notification with custom after-open handling. Its extra carries the
        // action and the event id, the id being a JSON string inside params.
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "uu1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "通知").put("ticker", "事件").put("text", "待处置事件")
                        .put("after_open", "go_custom").put("custom", "")).put("extra", extra));
        // The click handler registered on the push agent is invoked directly, as a tap on the
        // notification would invoke it. follow with null then takes whichever activity that
        // started.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), msg);
        Activity detail = Screens.follow(null, 5000);
        assertTrue(detail instanceof EventDetailActivity);
        // The handler must pass the id through the event_id extra.
        assertEquals("E3", detail.getIntent().getStringExtra("event_id"));
        assertTrue(Screens.waitFor(() -> shows(detail, "财神殿香炉紧邻木质供桌"), 5000));
        assertTrue(shows(detail, "法云弄5号"));
        // showWithHandle false: only "去处置" shows; its first click opens the form.
        View form = detail.findViewById(R.id.input_opinion);
        // isShown checks the whole ancestor chain, so it turns true only once the form's container
        // becomes visible.
        assertFalse(form.isShown());
        Screens.byText(detail.getWindow().getDecorView(), "去处置").performClick();
        Screens.settle(100);
        assertTrue(form.isShown());
    }

    @Test
    public void anOpinionPickedFromTheTemplatesIsStoredByTheReplacement() {
        signIn(server, "13800000008");
        DictConfigManager.DictStore.getManager().clear(); // as the splash does: the dictionary from the replacement
        // The detail screen is opened only after the template dictionary reads back version 1.
        assertTrue(Screens.waitFor(() -> DictConfigManager.DictStore.readVersion("EventProcessTemplate") == 1, 5000));
        // E3 is opened through the navigator with its flag set to true, and the submit button then
        // appears without the process button being pressed.
        EventNavigator.INSTANCE.openEventDetail(RuntimeEnvironment.getApplication(), "E3", true);
        Activity detail = Screens.follow(null, 5000);
        assertTrue(Screens.waitFor(() -> shows(detail, "提交"), 5000));
        List<String> templates = new ArrayList<>();
        // Takes the templates from the dictionary API, page 1 with up to 50 entries, using the
        // Mixed array of the first dictionary. The expected list therefore comes from the backend,
        // not from a copy in the test.
        ApiFactory.createService(DictApi.class).listDicts(1, 50, "EventProcessTemplate", 0).blockingFirst().getData()
                .getAsJsonArray("Dicts").get(0).getAsJsonObject().getAsJsonArray("Mixed").forEach(t -> templates.add(t.getAsString()));
        Screens.byText(detail.getWindow().getDecorView(), "常用意见").performClick();
        Screens.settle(100);
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // At least two templates are required because index 1 is picked. The chooser dialog must
        // list all of them, and the failure message prints what it did show.
        assertTrue(Screens.texts(chooser).toString(), templates.size() > 1 && Screens.texts(chooser).containsAll(templates));
        OldEventScreensTest.clickRow(chooser, templates.get(1));
        Screens.settle(100);
        assertEquals(templates.get(1), ((EditText) detail.findViewById(R.id.input_opinion)).getText().toString());
        Screens.byText(detail.getWindow().getDecorView(), "提交").performClick();
        // Submitting finishes the screen. The event is then read back to check the stored content,
        // status 4 and the processing employee's name.
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        JsonObject event = ApiFactory.createService(EventApi.class).getEvent("E3").blockingFirst().getData()
                .getAsJsonObject("Event");
        assertEquals(templates.get(1), event.get("ProcessContent").getAsString());
        assertEquals(4, event.get("Status").getAsInt());
        assertEquals("孙磊", event.getAsJsonObject("ProcesserEmployee").get("Name").getAsString());
    }
}
