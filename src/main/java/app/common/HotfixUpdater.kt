/*
 * Applies a pending hotfix patch by restarting the app once it is in the background. setLoading
 * stores a relaunch flag in shared preferences; show registers a listener with the foreground
 * tracker. When every activity has stopped and the flag is set, the listener clears the flag and
 * kills the process through SophixManager. The listener fires only after the tracker's reset has
 * registered its lifecycle callback.
 */
package app.common

import com.taobao.sophix.SophixManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 阿里云热更新
 */
internal class HotfixUpdater private constructor() : LoadingListener {

    companion object {
        val instance: LoadingListener by lazy {
            HotfixUpdater()
        }

        private fun readRelaunchFlag(): Boolean {
            val preferences = SPUtils.getInstance()
            return preferences.getBoolean("isPatchLoadRelaunch", false)
        }

        private fun writeRelaunchFlag(isRelaunch: Boolean) {
            // The true argument makes SPUtils commit rather than apply, so the flag is written
            // before the process can be killed.
            val preferences = SPUtils.getInstance()
            preferences.put("isPatchLoadRelaunch", isRelaunch, true)
        }
    }

    override fun show() {
        // Each call adds a new anonymous listener, since the tracker's duplicate check cannot
        // match a fresh object.
        ActivityForegroundTracker.instance.setListener(object : ConfirmListener {
            /**
             * 应用程序进入后台
             */
            override fun onConfirm() {
                if (readRelaunchFlag()) {
                    LogUtils.d("检测到存在更新，且用户在后台，进行热更新")
                    // The flag is cleared before the kill so the restarted process does not
                    // restart itself again.
                    setLoading(false)
                    SophixManager.getInstance().killProcessSafely()
                }
            }

            override fun onCancel() {
            }

        })
    }

    override fun setLoading(status: Boolean){
        writeRelaunchFlag(status)
    }
}
