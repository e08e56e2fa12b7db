package com.cyvodex.module.common.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthManager
import app.common.callback.store.DictConfigManager
import app.push.umeng.UmengPushManager
import com.project.base.core.manager.update.UpdateManager
import app.common.util.PermissionDialogHelper
import com.taobao.sophix.SophixManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import j.b.a.b.p_2
import j.k.a.a.d.b
import k.a.f
import java.util.concurrent.TimeUnit

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity() {

	private var disposable: Disposable? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        // 启动 intent 带有 FLAG_ACTIVITY_BROUGHT_TO_FRONT 时，直接 finish 当前实例
		if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
			finish()
			overridePendingTransition(0, 0)
			return
		}
		checkPrivacyPolicy()
	}

	override fun onDestroy() {
		super.onDestroy()
		if (disposable?.isDisposed == false) {
			disposable?.dispose()
		}
	}

	/**
	 * 其他的一些初始化工作
	 */
	private fun initSdks() {
		UpdateManager.getInstance().checkVersion()
		UmengPushManager.getInstanceLazy().refreshDeviceToken()
		DictConfigManager.getInstance().clear()
		SophixManager.getInstance().queryAndLoadNewPatch()
	}

	private fun checkPrivacyPolicy() {
		PermissionDialogHelper.showStoragePermissionDialog(
			activity = this,
			onAgreed = {
				initSdks()
				turnToMainActivity()  // 用户同意后立即跳转
			},
			onRecheck = {
				checkPrivacyPolicy()
			},
			onLogoutExit = {
				// 关闭页面
				finish()
			},
			onCancelExit = {
				// 关闭页面
				finish()
			}
		)
	}

	private fun turnToMainActivity() {
		p_2.H("turnToMainActivity")
		disposable = f.J(500, TimeUnit.MILLISECONDS)
			.y(AndroidSchedulers.mainThread())
			.C {
				val isRunning = AuthManager.getInstance().isRunning()
				val uri = if (isRunning) "/main/v1" else "/login"
				p_2.H("uri= $uri")
				val postcard = b(this, uri)
				if (isRunning) {
					postcard.C("is_main", true)
				}
				// 禁用跳转动画
				postcard.w(0, 0)
				postcard.r()
				
				finish()
			}
	}

}
