package com.cyvodex.minzongwei

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * The running application, as the old version's screens reach it.
 */
object App {

    @JvmStatic
    fun instance(): Application = Utils.getApp()

    @JvmStatic
    fun getInstance(): Application = instance()

    @JvmStatic
    fun context(): Context = instance()

    /**
     * The application's label, as the launcher shows it.
     */
    @JvmStatic
    fun appName(): String = AppUtils.getAppName()
}
