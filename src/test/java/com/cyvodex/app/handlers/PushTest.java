/*
 * Feeds the click and message handlers registered on PushAgent with UMessage objects built here.
 * It checks which screen each push action starts, that the receiver switch suppresses
 * notifications, that a stored device token reaches the account list after login, and that an
 * unknown action only brings a backgrounded app forward. message builds the payload. click drains
 * earlier started intents before calling the handler, so the intent it returns is the one that
 * push started. setUp fixes the application and points the app at the backend before each test.
 */
package com.cyvodex.app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.api.AccountApi;
import app.auth.AuthManager;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.module.common.about.DebugActivity;
import com.cyvodex.module.common.splash.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import app.common.binding.PushMessageHandler;
import app.push.umeng.NotificationHandler;
import app.push.umeng.UmengPushManager;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.common.web.WebActivity;
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;
import j.i.a.b.config.AccountPrefs;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** Push: the handlers PAZJApp gives Umeng's PushAgent, the router's "NotificationHandle", the receiver switch, the token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application, fetched anew before each test, is what PushAgent is looked up
     * with and what the handlers receive as context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.use();
    }

    /** A message as Umeng builds it from its payload: extra values are strings (params is JSON text). */
    static UMessage message(String action, String params) throws Exception {
        JSONObject extra = new JSONObject();
        // With no action the extra object stays empty, which is what the receiver tests send;
        // params goes in as raw text, not as a nested JSON object.
        if (action != null) {
            extra.put("action", action);
            extra.put("params", params);
        }
        // The msg_id ends in nanoTime so each built message carries its own id.
        return new UMessage(new JSONObject().put("msg_id", "uu" + System.nanoTime()).put("display_type", "notification")
                .put("body", new JSONObject().put("title", "通知").put("ticker", "您有一条新消息").put("text", "内容")
                        .put("after_open", "go_custom").put("custom", ""))
                .put("extra", extra));
    }

    /** Clicks the notification the way Umeng does: the click handler registered on PushAgent gets the message. */
    private Intent click(UMessage msg) {
        // The loop empties the started-activity queue, so the intent read at the end is the one
        // this click produced, or null when it started nothing.
        while (Screens.nextStarted(null) != null) {
            // drop what earlier steps started
        }
        UHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();
        // Checking the handler's type first makes a failure point at the registration rather than
        // at a missing intent.
        assertTrue(handler instanceof UmengPushManager.NotificationClickHandler);
        handler.handleMessage(app, msg);
        Screens.settle(100);
        return Screens.nextStarted(null);
    }

    @Test
    public void eachActionOpensItsScreen() throws Exception {
        assertTrue(NotificationHandler.NotificationHandlerHolder.getHandler() instanceof PushMessageHandler);

        // openUrl passes its Url param through unchanged as the WebActivity url extra.
        Intent web = click(message("openUrl", "{\"Url\":\"http://127.0.0.1/web/notice/1\"}"));
        assertNotNull(web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/notice/1", web.getStringExtra("url"));

        // For project 17 the params map onto the place detail's extras: Place_ID to placeID,
        // Status to status, and Date1 to DATE in millis, so 2026-12-01 must equal that same date
        // parsed as yyyy-MM-dd in the China locale.
        Intent detail = click(message("openPlaceInspectionItems17",
                "{\"Project_ID\":\"17\",\"Place_ID\":\"P01\",\"Date1\":\"2026-12-01\",\"Status\":4}"));
        assertNotNull(detail);
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P01", detail.getStringExtra("placeID"));
        assertEquals(4, detail.getIntExtra("status", 0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2026-12-01").getTime(),
                ((Long) detail.getSerializableExtra("DATE")).longValue());

        // parsed, opening nothing (and not falling back to the splash screen)
        assertNull(click(message("openPlaceInspectionItems38",
                "{\"Project_ID\":\"38\",\"Place_ID\":\"P01\",\"Date1\":\"2026-12-01\",\"Status\":4}")));
        // These actions are parsed but start no activity, so click returns null for each.
        assertNull(click(message("openCyteRexBuildings", "{\"Project_ID\":\"38\",\"Status\":4}")));
    }

    @Test
    public void theReceiverSwitchDropsIncomingNotifications() throws Exception {
        UHandler receiver = PushAgent.getInstance(app).getMessageHandler();
        assertTrue(receiver instanceof UmengPushManager.CustomMessageHandler);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With the switch off, a plain message must leave the notification manager empty even
        // after the settle.
        UmengPushManager.UmengPushManagerCompanion.getInstance().setReceiverEnabled(false);
        assertFalse(UmengPushManager.UmengPushManagerCompanion.isReceiverEnabled());
        receiver.handleMessage(app, message(null, null));
        Screens.settle(300);
        assertEquals(0, shadowOf(nm).size());

        UmengPushManager.UmengPushManagerCompanion.getInstance().setReceiverEnabled(true);
        receiver.handleMessage(app, message(null, null));
        // With the switch back on, the same kind of message posts exactly one notification, whose
        // ticker is the body's ticker field.
        Screens.waitFor(() -> shadowOf(nm).size() > 0, 3000);
        assertEquals(1, shadowOf(nm).size());
        // built by PushMessageHandler.createNotification (the router's "NotificationHandle"), in the app's own layout
        android.app.Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您有一条新消息", String.valueOf(shown.tickerText));
        assertEquals(com.cyvodex.app.R.layout.view_notification, shown.contentView.getLayoutId());
    }

    @Test
    public void theDeviceTokenIsSentOnceLoggedIn() {
        BackendServer server = Backend.use();
        // The token is stored before launch so the login flow has it to send; the account list is
        // then read back through AccountApi to see it arrived.
        AccountPrefs.INSTANCE.setDeviceToken("umeng-token-42"); // what PAZJApp's register callback stores
        Activity login = AppFlow.launch(null);
        assertNotNull(AppFlow.logIn(login, server, "13800000002", true, null));
        Screens.settle(500);
        // listAccounts returns the account rows, and the loop keeps the DeviceTokens of the row
        // whose Mobile matches the logged-in phone.
        JsonObject data = ApiFactory.createService(AccountApi.class).listAccounts(1, 9999, 8, 1).blockingFirst().getData();
        String tokens = null;
        for (JsonElement a : data.getAsJsonArray("Accounts")) {
            if ("13800000002".equals(a.getAsJsonObject().get("Mobile").getAsString())) {
                tokens = a.getAsJsonObject().get("DeviceTokens").getAsString();
            }
        }
        assertEquals("umeng-token-42", tokens);
    }

    @Test
    public void withoutAKnownActionALoggedInAppIsBroughtBackOnlyFromTheBackground() throws Exception {
        // Signing in through AccountApi with the server's last code, then pausing AuthManager,
        // gives a logged-in session without opening any screen.
        BackendServer server = Backend.use();
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile("13800000003");
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode("13800000003"));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause(); // what LoginViewModel does on success
        Screens.settle(100);

        // utilcode's foreground count is process-wide: earlier tests of this JVM leave their activities started
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        java.lang.reflect.Field instance = lifecycle.getDeclaredField("INSTANCE");
        java.lang.reflect.Field count = lifecycle.getDeclaredField("mForegroundCount");
        instance.setAccessible(true);
        count.setAccessible(true);
        // With the count at zero, the DebugActivity built below is the only started activity, so
        // stopping it really sends the app to the background.
        count.setInt(instance.get(null), 0);
        ActivityController<DebugActivity> screen = Robolectric.buildActivity(DebugActivity.class).setup();
        // While that activity is in front an unknown action starts nothing.
        assertNull(click(message("openSomethingNew", "{}"))); // in front: nothing to do
        screen.pause().stop();
        // a known action whose params don't parse counts as handled
        assertNull(click(message("openUrl", "[]")));
        // Once the app is in the background, the same unknown action starts SplashActivity with
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT set.
        Intent back = click(message("openSomethingNew", "{}"));
        assertNotNull(back);
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
        // the splash, started so, closes at once and the app shows where it was
        assertTrue(Robolectric.buildActivity(SplashActivity.class, back).create().get().isFinishing());
    }
}
