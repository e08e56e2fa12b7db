package com.cyvodex.app.insp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import app.api.AccountApi;
import app.auth.AuthManager;
import app.common.callback.store.DictConfigManager;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.network.ApiFactory;
import java.util.List;
import stubs.server.BackendServer;

/** Sign-in and screen reading shared by the inspection tests. */
final class Insp {
    private Insp() {
    }

    /**
     * Signs in through the app's AccountApi with the replacement's code, lets AuthManager take the session, then asks
     * for the dicts (organizations, indicators) as the launcher does once the user agrees.
     */
    static void signIn(BackendServer server, String phone) {
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode(phone));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause();
        DictConfigManager.DictStore.getManager().clear();
        Screens.settle(800);
    }

    /**
     * Taps the photo list's add button as a user does (camera allowed), and hands the picker's request one photo back
     * as Matisse does.
     */
    static void addPhoto(Activity a, int photoList, java.io.File photo) {
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.view.ViewGroup list = a.findViewById(photoList);
        View add = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).hasOnClickListeners()) {
                add = list.getChildAt(i);
            }
        }
        assertNotNull("add button", add);
        add.performClick();
        Screens.settle(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(a).peekNextStartedActivityForResult();
        assertNotNull("picker started", request);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        Screens.settle(1500);
    }

    /** Waits until the screen shows every given text, then returns what it shows. */
    static List<String> shows(Activity a, String... texts) {
        View root = a.getWindow().getDecorView();
        Screens.waitFor(() -> {
            for (String t : texts) {
                if (Screens.byText(root, t) == null) {
                    return false;
                }
            }
            return true;
        }, 6000);
        List<String> shown = Screens.show(a, null);
        for (String t : texts) {
            assertTrue(t + " not in " + shown, shown.contains(t));
        }
        return shown;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks (a list row). */
    static void click(Activity a, String text) {
        View v = Screens.byText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.settle(300);
    }
}
