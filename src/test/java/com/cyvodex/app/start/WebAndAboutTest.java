/*
 * Covers three things: WebActivity opened through RouteNavigator.openWeb and driven through its
 * "PAZJAPP" JavaScript interface; AboutActivity's QR dialog, update row and push toggle; and the
 * return to LoginActivity when a session expires, on the main thread and from a worker thread.
 * Tests chain the helpers: home logs in so AuthManager holds a current id, then openWeb or about
 * opens the screen under test. decode reads the shown QR bitmap back with ZXing, so the dialog's
 * image can be compared with the install URL in the dictionary.
 */
package com.cyvodex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import android.os.Looper;
import java.time.Duration;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import app.auth.AuthManager;
import com.cyvodex.app.base.ui.InfoItem;
import app.common.callback.store.DictConfigManager;
import app.nav.RouteNavigator;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.common.about.AboutActivity;
import com.cyvodex.module.common.account.LoginActivity;
import com.cyvodex.module.common.web.WebActivity;
import com.cyvodex.module.main.v1.MainActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** /web with its JS bridge, About's QR and update entries, and an expired session sent back to /login. */
@RunWith(RobolectricTestRunner.class)
public class WebAndAboutTest {
    /**
     * Reassigned inside the expiry test when the backend is restarted mid-test.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    /**
     * Logs in with the given phone, fails at once if no home activity comes back, and waits 500 ms
     * for it to load.
     */
    private Activity home(String phone) {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, phone, true, null);
        assertNotNull(home);
        Screens.settle(500);
        return home;
    }

    /**
     * Robolectric records activities started from the application without creating them, so the
     * Intent RouteNavigator produced is taken from the shadow and built by hand into a set-up
     * WebActivity.
     */
    private WebActivity openWeb(String url) {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openWeb(app, url, "帮助", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, started).setup().get();
    }

    @Test
    public void theWebPageLoadsItsUrlWithTheApiKeyAndTheBridgeShowsTheFilterAndCloses() {
        home("13800000001");
        String url = server.baseUrl().replaceAll("/$", "") + "/web/place/P01";
        WebActivity web = openWeb(url);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(AuthManager.Companion.getInstance().getCurrentId(), shadowOf(view).getLastAdditionalHttpHeaders().get("ApiKey"));

        // Gets back the object the activity registered under this JavaScript name; null would mean
        // no bridge was added.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(view).getJavascriptInterface("PAZJAPP");
        assertNotNull(bridge);
        View filter = web.findViewById(R.id.filter_view);
        // A first argument of "true" shows filter_view; with "false" it goes to GONE, and the
        // other arguments may then be null.
        bridge.filter("true", "{}", "28", "onFilter");
        assertEquals(View.VISIBLE, filter.getVisibility());
        bridge.filter("false", "{}", null, null);
        assertEquals(View.GONE, filter.getVisibility());
        bridge.close();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBridgeOpensTheFireSafetyDetailOfARecord() {
        home("13800000001");
        WebActivity web = openWeb(server.baseUrl() + "web/place/P01");
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("PAZJAPP");
        // The status arrives as the string "4" and must reach the detail Intent as the int 4, with
        // isFromWeb set to true.
        bridge.openCyteRexFire("P01", "2024-03-05", "4");
        Intent detail = Screens.nextStarted(web);
        assertNotNull(detail);
        assertEquals("P01", detail.getStringExtra("placeID"));
        assertEquals(4, detail.getIntExtra("status", 0));
        assertTrue(detail.getBooleanExtra("isFromWeb", false));
    }

    private AboutActivity about(Activity home) {
        // Screens.follow waits up to 3000 ms for the activity the navigator starts and returns it.
        RouteNavigator.openAbout(home);
        Activity about = Screens.follow(home, 3000);
        assertTrue(about instanceof AboutActivity);
        return (AboutActivity) about;
    }

    /**
     * Copies the bitmap's pixels row by row (stride equal to width) into an int array, then
     * binarizes and decodes them. Any ZXing failure becomes an AssertionError, so an unreadable
     * code fails the test with its cause.
     */
    private static String decode(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aboutsQrEntryShowsTheInstallQrOfTheDictAndItsUpdateEntrySaysThereIsNoNewerVersion() {
        AboutActivity about = about(home("13800000001"));
        about.findViewById(R.id.about_download_qr).performClick();
        // Gives the dialog time to show before it is looked up as the latest one.
        Screens.settle(100);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        List<String> texts = Screens.texts(qr.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("扫一扫上面二维码，安装浙江掌上宗教"));
        String link = DictConfigManager.DictStore.getManager().get("AppInstallUrl");
        // The link is passed as the failure message, so a wrong URL shows up in the test report.
        assertTrue(link, link.endsWith("/web/install"));
        // Equality proves the drawn code holds exactly the dictionary's install link, not just
        // some readable code.
        assertEquals(link, decode(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image)).getDrawable()).getBitmap()));
        // Closing through the dialog's own button must dismiss it.
        qr.findViewById(R.id.qr_close).performClick();
        assertFalse(qr.isShowing());

        // The home page took the version event: About's update entry has none and says so.
        InfoItem update = about.findViewById(R.id.about_update);
        assertNotNull(Screens.byText(update, "当前已是最新版本"));
        // The label stands at the row's start and the right text at its end, the spacer between them.
        assertTrue(update.rightTextView.getLeft() - update.leftTextView.getRight() > update.getWidth() / 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen's click debouncing
        update.performClick();
        Screens.settle(100);
        assertEquals("当前已是最新版本", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The push switch is on (selected) and a tap turns it off; its two states draw in two colours.
        ImageView toggle = about.findViewById(R.id.about_notify_toggle);
        assertTrue(toggle.isSelected());
        // Takes the colour of the drawable for the current selected state; the cast assumes each
        // state is drawn as a GradientDrawable.
        int on = ((GradientDrawable) toggle.getDrawable().getCurrent()).getColor().getDefaultColor();
        // A second wait, so the toggle tap is not swallowed by the debounce that followed the
        // update tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        toggle.performClick();
        assertFalse(toggle.isSelected());
        assertNotEquals(on, ((GradientDrawable) toggle.getDrawable().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void anExpiredSessionIsSentBackToLogin() {
        Activity home = home("13800000002");
        // A fresh replacement knows no session: it answers -2 to the app's ApiKey.
        Backend.restart();
        server = Backend.use();
        // The new server does not know the session id still held by the app, so this
        // MainActivity's first request meets the expiry.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("is_main", true)).setup().get();
        // Waits up to 5000 ms for the activity that MainActivity starts next.
        Activity login = Screens.follow(main, 5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertEquals("身份授权过期，请重新登录", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After expiry, AuthManager must no longer report a running session.
        assertFalse(AuthManager.Companion.getInstance().isRunning());
    }

    @Test
    public void anExpiryMetOnAWorkerThreadAlsoSendsBackToLogin() throws Exception {
        Activity home = home("13800000002");
        // streams observed with ioToIo (the dict refresh, the push token) meet an expired session off the main thread
        Thread worker = new Thread(() -> app.binding.RxUtilsKtKt.getLoginExpiredAction().invoke(""));
        worker.start();
        // Joining ensures the action has finished before the main-thread activity started in
        // response is followed.
        worker.join();
        // The login screen is expected from the home activity, though the action ran on another
        // thread.
        Activity login = Screens.follow(home, 5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertFalse(AuthManager.Companion.getInstance().isRunning());
    }
}
