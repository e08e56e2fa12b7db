package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.nav.RouteNavigator;
import com.sankuai.waimai.router.Router;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's route table (registered by PAZJApp) through the router stand-in, as the app's navigators call it. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void aRegisteredRouteOpensItsActivityWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openWeb(app, "https://help.example/page", "帮助", true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cyvodex.module.common.web.WebActivity", started.getComponent().getClassName());
        assertEquals("https://help.example/page", started.getStringExtra("url"));
        assertEquals("帮助", started.getStringExtra("title"));
        assertEquals(true, started.getBooleanExtra("useWebTitle", false));
    }

    @Test
    public void aPathWithoutARouteStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Router.startUri(app, "/no/such/route");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
