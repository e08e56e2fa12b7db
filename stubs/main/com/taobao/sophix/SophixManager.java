// Stand-in for the Sophix hot-fix SophixManager that the app calls; there is no patch service, so no patch is ever loaded.
package com.taobao.sophix;

import android.app.Application;
import android.os.Process;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    /** Reported by queryAndLoadNewPatch: no new patch (the app handles only 1, loaded, and 12, restart needed). */
    private static final int CODE_NO_NEW_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener mListener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enable) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        mListener = listener;
        return this;
    }

    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
        if (mListener != null) {
            mListener.onLoad(0, CODE_NO_NEW_PATCH, "no new patch", 0);
        }
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
