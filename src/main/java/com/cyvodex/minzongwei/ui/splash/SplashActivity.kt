/*
 * Gates app startup on the storage permission group. Each time the activity starts it asks for
 * storage access, and only the granted callback runs initApp. initApp starts the patch,
 * initializer, version, config and push managers in that order, then after DELAY_TIME routes to
 * MainActivity or LoginActivity by login state. A soft denial asks again, a permanent denial shows
 * a dialog pointing to system settings, and each dialog's close button finishes the activity. A
 * launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once instead of showing a second
 * splash.
 */
package com.cyvodex.minzongwei.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.c_2
import b.a.f_2
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.h
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.ioToMain
import com.cyvodex.minzongwei.extension.subscribeSafely
import com.cyvodex.minzongwei.manager.AppInitializer
import com.cyvodex.minzongwei.manager.auth.AuthManager
import com.cyvodex.minzongwei.manager.config.ConfigManager
import com.cyvodex.minzongwei.manager.push.NotificationManagerHolder
import com.cyvodex.minzongwei.manager.version.VersionManager2
import com.cyvodex.minzongwei.ui.login.LoginActivity
import com.cyvodex.minzongwei.ui.main.MainActivity
import com.taobao.sophix.SophixManager
import java.util.concurrent.TimeUnit

/**
 * 类介绍: 启动页
 */
class SplashActivity : c_2() {

    companion object {
        /**
         * Milliseconds, since initApp passes it with TimeUnit.MILLISECONDS; navigation waits this
         * long after the managers are started.
         */
        private const val DELAY_TIME = 500L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //第一次打开的时候再进此页面
        if (intent.flags and android.content.Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // Finishing inside onCreate makes Android skip onStart, so this copy never requests
            // permission; the zero transition hides its brief appearance.
            finish()
            overridePendingTransition(0, 0)
            return
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so coming back from the system settings
        // screen asks again.
        requestStoragePermission()
    }

    @SuppressLint("MissingPermission")
    private fun initApp(){
        SophixManager.getInstance().queryAndLoadNewPatch()
        AppInitializer.init(this)
        VersionManager2.getInstance().checkAppVersion()
        ConfigManager.getInstance().getAppConfig()
        NotificationManagerHolder.getInstance().initPush()

	    //延迟500毫秒展示闪屏
	    f_2.b(DELAY_TIME, TimeUnit.MILLISECONDS)
			    .ioToMain()
			    .subscribeSafely(onNext = {
				    goToMainOrLogin()
			    })
    }

    private fun requestStoragePermission() {
        //请求存储权限
        PermissionUtils.a(
                Manifest.permission_group.STORAGE)
		        .a(PermissionUtils.b_2 { deniedRequester ->
                    android.support.v7.app.b_2.a_2(this)
                            .b("${App.appName()}需要获取存储空间的权限，才能正常运行，是否开启")
                            .a("开启", DialogInterface.OnClickListener { _, _ -> deniedRequester.a(true) })
                            .b("关闭", DialogInterface.OnClickListener { _, _ -> finish() })
                            .a(false)
                            .b()
                            .show()
                })
                .a(object : PermissionUtils.a_2 {
                    override fun a(permissionsGranted: MutableList<String>) {
                        // initApp is called only from here, so no manager starts until the storage
                        // group is granted.
                        initApp()
                        h.b(permissionsGranted)
                    }

                    override fun a(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                        // A permanently denied permission cannot be requested again, so the user
                        // is sent to settings; otherwise the request repeats until the user grants
                        // or denies forever.
                        if (permissionsDeniedForever.isNotEmpty()) {
                            android.support.v7.app.b_2.a_2(this@SplashActivity)
                                    .a("请允许获取存储空间")
                                    .b("由于无法获取存储空间的权限，不能正常运行，请开启后再使用\n\n设置路径:系统设置->${App.context().getString(R.string.app_name)}->权限")
                                    .a("去设置", DialogInterface.OnClickListener { _, _ -> PermissionUtils.b() })
                                    .b("拒绝", DialogInterface.OnClickListener { _, _ -> finish() })
                                    .a(false)
                                    .b()
                                    .show()
                        } else {
                            requestStoragePermission()
                        }
                    }
                })
                .c()
    }

    /**
     * Login state is read only after the delay, and finish keeps Back on the next screen from
     * returning here.
     */
    private fun goToMainOrLogin(){
        if (AuthManager.getInstance().isLoggedIn()){
            MainActivity.start(this)
        }else{
            LoginActivity.start(this)
        }
        finish()
        overridePendingTransition(0, 0)
    }
}
