package com.cyvodex.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.activity.ComponentActivity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.auth.AuthManager;
import com.cyvodex.module.common.splash.SplashActivity;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/** The app's start path as a person takes it: launcher, login with the code the replacement sends, home. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Starts the launcher Activity as the system would, agrees to the storage prompt, and follows to the next screen. */
    public static Activity launch(File pictures) {
        // A first start: the app's singletons outlive Robolectric's Application of each test, so log out the app's way.
        AuthManager.Companion.getInstance().start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity.class.getName());
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        if (pictures != null) {
            Screens.show(splash, pictures);
        }
        return Screens.follow(splash, 15000);
    }

    /** Types the phone number, asks for a code, types the code the replacement made, and logs in. */
    public static Activity logIn(Activity login, BackendServer server, String phone, boolean rightCode, File pictures) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        Screens.settle(50);
        View root = login.getWindow().getDecorView();
        Screens.byText(root, "发送验证码").performClick();
        Screens.waitFor(() -> server.lastCode(phone) != null, 15000);
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(rightCode ? code : wrong(code));
        Screens.settle(50);
        if (pictures != null) {
            Screens.show(login, pictures);
        }
        Screens.byText(root, "登录").performClick();
        Activity next = Screens.follow(login, rightCode ? 15000 : 1500);
        if (login.isFinishing()) {
            // The system destroys a finished screen, which clears its view models and with them the code's countdown:
            // left running, its ticks would reach the main looper while a later test is being set up.
            ((ComponentActivity) login).getViewModelStore().clear();
        }
        return next;
    }

    static String wrong(String code) {
        return code.equals("0000") ? "1111" : "0000";
    }
}
