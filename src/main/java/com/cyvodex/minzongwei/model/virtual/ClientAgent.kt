/*
 * Describes the running client. new() pairs the OS name "Android" and the current SDK level with
 * the app's version code and version name, all read at call time.
 */
package com.cyvodex.minzongwei.model.virtual

import android.os.Build
import com.blankj.utilcode.util.AppUtils

class ClientAgent(
    var OSInfo: OSInfo,
    var AppInfo: AppInfo
) {
    companion object {
        fun new(): ClientAgent {
            val osInfo = OSInfo("Android", Build.VERSION.SDK_INT.toString())
            val appInfo = AppInfo(AppUtils.getAppVersionCode(), AppUtils.getAppVersionName())
            return ClientAgent(osInfo, appInfo)
        }
    }
}
