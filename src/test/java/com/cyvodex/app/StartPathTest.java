/*
 * Drives the app from a cold launch through login to the first page an account lands on, under
 * Robolectric, against the BackendServer set before each test. homeOf runs launch and login and
 * checks that the main screen opened as the main entry. It then waits and returns whatever
 * fragment sits in R.id.fl_content, so the role tests only check its type. Other tests cover a
 * refused code, the academy page's web load, and the toolbar path to the about screen and back to
 * login through logout.
 */
package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.academy.web.AcademyFragment;
import app.auth.AuthManager;
import app.place.inspection.detail.PlaceManagerFragment;
import com.cyvodex.module.common.about.AboutActivity;
import com.cyvodex.module.common.account.LoginActivity;
import com.cyvodex.module.main.v1.MainActivity;
import module.main.religion.home.ReligionManagerFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The start path: launcher, storage prompt, login with the replacement's code, home page of the account's role. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Set anew before each test; homeOf hands it to AppFlow.logIn, and the academy test builds its
     * expected URL from its root.
     */
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        server = Backend.use();
    }

    /**
     * The final lookup returns null if no fragment has been added to R.id.fl_content, and the 300
     * ms settle before it gives the main screen time to add the role's page.
     */
    private Fragment homeOf(String phone) {
        Activity login = AppFlow.launch(null);
        assertTrue(login instanceof LoginActivity);
        Activity home = AppFlow.logIn(login, server, phone, true, null);
        assertTrue(home instanceof MainActivity);
        // The extra is read with a default of false, so the assertion fails when the launch intent
        // does not carry it.
        assertTrue(home.getIntent().getBooleanExtra("is_main", false));
        Screens.settle(300);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void aPlaceManagerLandsOnThePlacePage() {
        assertTrue(homeOf("13800000002") instanceof PlaceManagerFragment);
    }

    @Test
    public void aReligionManagerLandsOnTheReligionPage() {
        assertTrue(homeOf("13800000001") instanceof ReligionManagerFragment);
    }

    @Test
    public void gridStaffLandOnTheAcademyPageWhichLoadsItsHomePage() {
        Fragment page = homeOf("13800000003");
        assertTrue(page instanceof AcademyFragment);
        android.webkit.WebView web = page.requireView().findViewById(R.id.webView);
        // Polls up to 3000 ms, so a URL loaded some time after the fragment shows is still caught;
        // the exact comparison then needs the root URL followed by web/school.
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 3000);
        assertEquals(server.rootUrl() + "web/school", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheLoginScreenStays() {
        Activity login = AppFlow.launch(null);
        assertNotNull(login);
        // With false as the fourth argument, logIn returns null here, and the checks below show
        // the login screen was neither finished nor replaced and that AuthManager does not report
        // running.
        assertNull(AppFlow.logIn(login, server, "13800000003", false, null));
        assertTrue(!login.isFinishing());
        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(AuthManager.Companion.getInstance().isRunning());
        // the person leaves: the screen's view models go, and the code's countdown with them (see AppFlow.logIn)
        ((ComponentActivity) login).getViewModelStore().clear();
    }

    @Test
    public void theToolbarShowsTheAccountAndItsMoreIconOpensAboutWhoseLogoutLeadsBackToLogin() {
        Fragment page = homeOf("13800000002");
        Activity home = page.requireActivity();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        View more = null;
        // Every toolbar child is scanned and the last ImageView whose gravity includes END is
        // kept, so a later end-aligned icon would win over an earlier one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageView && (((Toolbar.LayoutParams) v.getLayoutParams()).gravity & Gravity.END) == Gravity.END) {
                more = v;
            }
        }
        assertNotNull(more);
        // The signed-in account's display name must appear somewhere inside the toolbar.
        assertNotNull(Screens.byText(toolbar, "李慧"));
        more.performClick();
        // Waits up to 10000 ms for the activity started from home.
        Activity about = Screens.follow(home, 10000);
        assertTrue(about instanceof AboutActivity);
        Screens.settle(1200); // the app debounces clicks app-wide (ClickUtils): a person's next tap comes later
        about.findViewById(R.id.about_logout).performClick();
        // Waits up to 15000 ms for the activity started from about, then checks that it is the
        // login screen and that AuthManager no longer reports running.
        Activity login = Screens.follow(about, 15000);
        assertTrue(login instanceof LoginActivity);
        assertFalse(AuthManager.Companion.getInstance().isRunning());
    }
}
