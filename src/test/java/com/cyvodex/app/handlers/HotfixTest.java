package com.cyvodex.app.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import app.common.ActivityForegroundTracker;
import app.common.HotfixUpdater;
import app.common.callback.store.DictConfigManager;
import com.blankj.utilcode.util.SPUtils;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.module.common.about.DebugActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import stubs.server.BackendServer;

/** Hot-fix relaunch and the foreground tracker that PAZJApp resets: what happens when the app leaves and comes back. */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {

    @Before
    public void freshProcess() throws Exception {
        // The tracker is a process-wide singleton; earlier tests of this JVM leave activities started in it.
        Object tracker = ActivityForegroundTracker.Companion.getInstance();
        for (String name : new String[]{"activityCount", "inForeground"}) {
            Field f = tracker.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(tracker, name.equals("activityCount") ? (Object) 0 : (Object) false);
        }
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void aLoadedPatchRelaunchesTheAppOnceItGoesToTheBackground() {
        ActivityController<DebugActivity> screen = Robolectric.buildActivity(DebugActivity.class).setup();
        // what HotFixApplication's patch listener does on code 12 (patch loaded, restart needed)
        HotfixUpdater.Companion.getInstance().setLoading(true);
        assertTrue(SPUtils.getInstance().getBoolean("isPatchLoadRelaunch"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid())); // not while in front

        screen.pause().stop();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SPUtils.getInstance().getBoolean("isPatchLoadRelaunch", true));
    }

    @Test
    public void withoutAPatchGoingToTheBackgroundKillsNothingAndComingBackReloadsTheModules() {
        BackendServer server = Backend.use();
        DictConfigManager.DictStore.getManager(); // the manager listens to the tracker from its creation
        ActivityController<DebugActivity> screen = Robolectric.buildActivity(DebugActivity.class).setup();
        screen.pause().stop();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        SPUtils.getInstance().remove("ModuleConfigsDicts");
        SPUtils.getInstance().put("ModuleConfigsVersion", 0);
        screen.start().resume();
        // Dicts/List for ModuleConfigs from version 0: the value, then its version, stored on the IO thread
        Screens.waitFor(() -> DictConfigManager.DictStore.readVersion("ModuleConfigs") == 3, 5000);
        assertTrue(DictConfigManager.DictStore.getManager().get("ModuleConfigs").contains(server.rootUrl() + "web/school"));
    }
}
