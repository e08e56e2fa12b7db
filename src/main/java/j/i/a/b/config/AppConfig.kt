/*
 * Persists app settings through SPUtils on each access. isHostDebug falls back to isDebugOverride,
 * an in-memory value, only until HostIsDebug has been stored.
 */
package j.i.a.b.config

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

object AppConfig {

    val instance: AppConfig get() = this

    var mainUrl: String
        get() = SPUtils.getInstance().getString("mainUrl", "/main/v1")
        set(mainUrl) = SPUtils.getInstance().put("mainUrl", mainUrl)

    /**
     * Renamed so the getter does not clash with the isEnabled() function; both return true.
     */
    @get:JvmName("isEnabledValue")
    val isEnabled: Boolean
        get() = true

    fun isEnabled() = isEnabled

    @JvmStatic
    val versionName: String
        get() = AppUtils.getAppVersionName()

    var isDebugOverride: Boolean = false

    var isHostDebug: Boolean
        get() = SPUtils.getInstance().getBoolean("HostIsDebug", isDebugOverride)
        set(debug) = SPUtils.getInstance().put("HostIsDebug", debug)

}
