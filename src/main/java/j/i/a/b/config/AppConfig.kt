package j.i.a.b.config

import com.blankj.utilcode.util.SPUtils

object AppConfig {

    /**
     * Read from SharedPreferences on every access; defaults to /main/v1 when nothing is stored
     * under mainUrl.
     */
    var mainUrl: String
        get() = SPUtils.getInstance().getString("mainUrl", "/main/v1")
        set(mainUrl) = SPUtils.getInstance().p("mainUrl", mainUrl)

    val isEnabled: Boolean
        get() = true

    var isDebugOverride: Boolean = false

    var isHostDebug: Boolean
        get() = SPUtils.getInstance().b("HostIsDebug", isDebugOverride)
        set(debug) = SPUtils.getInstance().r("HostIsDebug", debug)

}
