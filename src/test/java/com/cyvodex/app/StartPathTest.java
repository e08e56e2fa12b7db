package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.cyvodex.module.common.account.LoginActivity;
import com.cyvodex.module.main.v1.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The start path: launcher, storage prompt, login with the replacement's code, home page of the account's role. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        server = Backend.use();
    }

    @Test
    public void aNewUserSeesTheLoginScreenAndLogsInToTheHomePage() {
        Activity login = AppFlow.launch(null);
        assertTrue(login instanceof LoginActivity);
        Activity home = AppFlow.logIn(login, server, "13800000002", true, null);
        assertTrue(home instanceof MainActivity);
        assertTrue(home.getIntent().getBooleanExtra("is_main", false));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheLoginScreenStays() {
        Activity login = AppFlow.launch(null);
        assertNotNull(login);
        assertNull(AppFlow.logIn(login, server, "13800000003", false, null));
        assertTrue(!login.isFinishing());
        assertEquals(LoginActivity.class, login.getClass());
    }
}
