// Stand-in for the Sophix PatchLoadStatusListener that the app implements.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
