package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvodex.module.common.about.DebugActivity;
import j.i.a.b.config.ApiClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An Activity of the tree, declared in the manifest, with its layout from res/: the debug screen's host switch. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void anAddedHostIsListedAndChoosingItSwitchesTheApiHost() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DebugActivity.class);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        Activity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        View root = debug.getWindow().getDecorView();
        assertNotNull(Screens.byText(root, "调试"));

        String host = Backend.server().baseUrl();
        ((EditText) debug.findViewById(R.id.editText)).setText(host);
        debug.findViewById(R.id.tv_confirm).performClick();
        RecyclerView list = debug.findViewById(R.id.recyclerView);
        Screens.settle(50);
        View row = Screens.byText(list, host);
        assertNotNull(row);
        assertTrue(DebugActivity.Companion.getHostList().contains(host));

        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(host, ApiClient.HostConfig.INSTANCE.getHost());
    }
}
