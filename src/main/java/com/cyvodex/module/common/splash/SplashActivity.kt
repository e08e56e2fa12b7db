/*
 * Shows a storage-permission dialog at launch and waits for the user's answer before doing
 * anything else. The first callback runs the SDK setup and schedules navigation, the second shows
 * the dialog again, and the third and fourth close the page. Navigation waits 500 ms, then opens
 * the main or login route and finishes this activity. The timer subscription is kept in disposable
 * so that onDestroy can cancel it if the activity goes away first.
 */
package com.cyvodex.module.common.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthManager
import app.common.callback.store.DictConfigManager
import app.push.umeng.UmengPushManager
import app.download.UpdateManager
import app.common.util.PermissionDialogHelper
import com.taobao.sophix.SophixManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.LogUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity() {

	/**
	 * Stays null until the user agrees, then holds the delayed-navigation timer so onDestroy can
	 * cancel it.
	 */
	private var disposable: Disposable? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        // 启动 intent 带有 FLAG_ACTIVITY_BROUGHT_TO_FRONT 时，直接 finish 当前实例
		if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
			finish()
			// Passing 0, 0 right after finish suppresses the exit animation, so the
			// brought-to-front duplicate vanishes without a visible transition.
			overridePendingTransition(0, 0)
			return
		}
		checkPrivacyPolicy()
	}

	override fun onDestroy() {
		super.onDestroy()
		// A null disposable makes isDisposed null rather than false, so dispose is only called on
		// an existing, still-active subscription.
		if (disposable?.isDisposed == false) {
			disposable?.dispose()
		}
	}

	/**
	 * 其他的一些初始化工作
	 */
	private fun initSdks() {
		UpdateManager.instance.checkVersion()
		UmengPushManager.getInstance().refreshDeviceToken()
		DictConfigManager.getManager().clear()
		SophixManager.getInstance().queryAndLoadNewPatch()
	}

	private fun checkPrivacyPolicy() {
		PermissionDialogHelper.INSTANCE.showStoragePermissionDialog(
			this,
			{
				initSdks()
				turnToMainActivity()  // 用户同意后立即跳转
			},
			{
				// Calls itself to show the dialog again, with no limit on how many times this can
				// repeat.
				checkPrivacyPolicy()
			},
			{
				// 关闭页面
				finish()
			},
			{
				// 关闭页面
				finish()
			}
		)
	}

	private fun turnToMainActivity() {
		LogUtils.d("turnToMainActivity")
		// The tick is observed on the main thread because the subscriber starts an activity and
		// finishes this one.
		disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				val isRunning = AuthManager.instance.isRunning()
				// Example: if isRunning is true, the route is "/main/v1" with is_main=true; if it
				// is false, the route is "/login" with no extra.
				val uri = if (isRunning) "/main/v1" else "/login"
				LogUtils.d("uri= $uri")
				val postcard = DefaultUriRequest(this, uri)
				if (isRunning) {
					postcard.putExtra("is_main", true)
				}
				// 禁用跳转动画
				postcard.overridePendingTransition(0, 0)
				postcard.start()
				
				// Finishing after start removes the splash screen from the back stack, so pressing
				// back in the target does not return here.
				finish()
			}
	}

}
