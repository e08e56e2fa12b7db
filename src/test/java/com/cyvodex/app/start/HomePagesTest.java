/*
 * Checks which page MainActivity hosts in R.id.fl_content for different logins, and how back
 * presses end it. Each test restarts the backend in the @Before and logs in through AppFlow with a
 * phone number. It then uses the returned home activity or builds a fresh MainActivity with no
 * is_main extra. Screens.settle waits let asynchronous loads reach the views before the assertions
 * read texts, the fragment or the WebView.
 */
package com.cyvodex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.academy.web.AcademyFragment;
import app.auth.AuthManager;
import app.main.inspection.MainGridFragment;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.module.main.v1.MainActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** The other home pages of /main/v1: the grid page without is_main, the academy's web page, and the back rules. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    /**
     * Fresh for every test and handed to AppFlow.logIn, so no session or data carries over from an
     * earlier test.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        // Restart comes before use, so the server each test gets starts from its initial data.
        Backend.restart();
        server = Backend.use();
    }

    /**
     * Reads whatever fragment sits in the fl_content container, or null if none; the cast requires
     * the activity to be a FragmentActivity.
     */
    private static Fragment page(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void mainWithoutIsMainShowsTheGridPageWithItsMenuAndTheMonthsPlaces() {
        // Logging in first gives the MainActivity built next a session to load with.
        assertNotNull(AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null));
        // No is_main extra is put, which is the case this test and the last one cover.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.settle(1500);
        assertTrue(page(main) instanceof MainGridFragment);
        List<String> texts = Screens.show(main, null);
        assertTrue(texts.toString(), texts.contains("历月巡查"));
        // The grid staff's claimed places of this month, three of them and "show all" for the rest.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("清波禅寺", "清真寺", "玄妙观", "查看全部")));
    }

    @Test
    public void theAcademyPageLoadsTheSchoolHomePageWithTheApiKey() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000004", true, null);
        assertNotNull(home);
        Screens.settle(1000);
        assertTrue(page(home) instanceof AcademyFragment);
        WebView web = home.findViewById(R.id.webView);
        // The WebView is loaded some time after the fragment appears, so this polls up to 3000 ms
        // for a URL before reading it.
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 3000);
        java.net.URI api = java.net.URI.create(server.baseUrl());
        assertEquals(api.getScheme() + "://" + api.getAuthority() + "/web/school", shadowOf(web).getLastLoadedUrl());
        // The ApiKey header must carry the id of the session the login just made.
        assertEquals(AuthManager.Companion.getInstance().getCurrentId(), shadowOf(web).getLastAdditionalHttpHeaders().get("ApiKey"));
    }

    @Test
    public void backOnTheHomePageWarnsOnceAndExitsOnTheSecondPress() {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        Screens.settle(500);
        home.onBackPressed();
        // Lets the warning toast be posted before it is read.
        Screens.settle(100);
        assertFalse(home.isFinishing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("再按一次，退出"));
        home.onBackPressed();
        // No settle is needed here: the second press finishes the activity at once.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnAPageOpenedWithoutIsMainFinishesAtOnce() {
        assertNotNull(AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null));
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
