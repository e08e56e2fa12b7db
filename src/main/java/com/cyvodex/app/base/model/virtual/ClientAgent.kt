/*
 * Pairs the OS type and Android SDK level with the app's version code and name; new_ reads these
 * fresh on each call.
 */
package com.cyvodex.app.base.model.virtual

import android.os.Build
import com.blankj.utilcode.util.AppUtils

/**
 * 客户端信息代理类
 */
class ClientAgent(var OSInfo: OSInfo, var AppInfo: AppInfo) {
    companion object {
        fun new_(): ClientAgent {
            // 操作系统类型、系统版本
            val os = OSInfo("Android", Build.VERSION.SDK_INT.toString())
            // 获取app版本号、版本名称
            val versionCode = AppUtils.getAppVersionCode()
            val versionName = AppUtils.getAppVersionName()
            // The version code becomes serialNo and the version name becomes ver.
            val app = AppInfo(versionCode, versionName)
            return ClientAgent(os, app)
        }
    }
}
