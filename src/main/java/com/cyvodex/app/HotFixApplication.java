/*
 * Starts the Sophix hot-patch runtime before the real application class runs. attachBaseContext
 * calls the superclass, installs MultiDex, then calls initSophix. initSophix reads the installed
 * version name, configures the SophixManager singleton and registers a listener that logs each
 * patch load result. The nested stub names the application class that Sophix hands over to.
 */
package com.cyvodex.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import app.common.HotfixUpdater;

/**
 * 入口点继承自SophixApplication
 **/
public class HotFixApplication extends SophixApplication {

    @Keep
    @SophixEntry(PAZJApp.class)
    public static class RealApplicationStub {
    }

    public final void initSophix() {
        // If the package lookup throws, the exception is swallowed and Sophix is configured with
        // this fallback version.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
            // ignore
        }
        final SophixManager instance = SophixManager.getInstance();
        // The builder calls set every option first, and initialize() comes last so it starts with
        // the debug, logging and listener settings already applied.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        final String msg;
                        if (code == 1) {
                            // 补丁加载成功
                            msg = "sophix getLocalData patch success!";
                        } else if (code == 12) {
                            // 补丁已预加载，需重启APP生效
                            msg = "sophix preload patch success. restart app to make effect.";
                            // Only the preload case sets loading to true on the HotfixUpdater
                            // singleton. A success or an error leaves it untouched.
                            HotfixUpdater.Companion.getInstance().setLoading(true);
                        } else {
                            // 其它错误信息
                            msg = "mode=" + mode + ",code=" + code + ",info=" + info;
                        }
                        // Every outcome, including errors, is logged at info level under one tag.
                        Log.i("SophixStubApplication", msg);
                    }
                }).initialize();
    }

    @Override
    public void attachBaseContext(final Context base) {
        // The superclass must attach the context before MultiDex.install(this) and Sophix use it.
        super.attachBaseContext(base);
        MultiDex.install(this);
        initSophix();
    }
}
