/*
 * Runs the about screen: the update row, a push-notification toggle, a QR install dialog, a
 * dial-out row and a button wired to the view model. initView observes two LiveData sources, the
 * update manager's version and the view model's request state. It then attaches one debounced
 * click handler and binds the view model to the layout. The cached version field connects the
 * version observer to the update row's click. onStart re-syncs the toggle each time the screen
 * becomes visible, including on return from the system notification settings.
 */
package com.cyvodex.module.common.about

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.cyvodex.app.base.model.entity.Version
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.ui.InfoItem
import com.cyvodex.module.common.R
import app.toast.ToastFacade
import app.startup.AppInitializer
import app.common.util.NotificationPermissionHelper
import app.auth.AuthManager
import app.common.callback.store.DictConfigManager
import app.push.umeng.UmengPushManager
import app.download.UpdateManager
import app.binding.getActivityViewModel
import app.about.AboutViewModel
import app.about.QrDialog
import app.common.binding.views.AboutActivityBinding
import app.nav.RouteNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.shapeview.ShapeTextView

class AboutActivity : BaseBindActivity<AboutActivityBinding>() {
    private val viewModel by lazy { getActivityViewModel(this, AboutViewModel::class.java) }
    private val notificationManager by lazy { NotificationManagerCompat.from(AppInitializer.instance.application) }
    /**
     * Last Version emitted by UpdateManager, or null while none has arrived; the update row's
     * click reads it to choose between saving it and showing the up-to-date toast.
     */
    private var version: Version? = null

    override fun getLayoutId(): Int = R.layout.common_activity_about
    override fun initView(savedInstanceState: Bundle?) {
        // The row's right text is only set when a version arrives and is never cleared, so a later
        // null emission leaves the old text visible.
        UpdateManager.instance.version.observe(this) {
            version = it
            version?.let {
                findViewById<InfoItem>(R.id.about_update).setRightText("发现新版本 ${version?.ver ?: ""}")
            }
        }

        findViewById<EasyToolbar>(R.id.about_toolbar).apply {
            setTitle("关于")
            DebugActivity.enableTapToDebug(this, this@AboutActivity)
            configLeftIcon {
                it.setImageResource(R.drawable.common_ic_arrow_left)
                it.setOnClickListener { onBackPressed() }
            }
        }
        bindClickListeners()
        // Only the value 2 is handled: it restarts AuthManager, opens the login route, then
        // finishes every activity, including this one; other values are ignored.
        viewModel.requestState.observe(this) {
            when (it) {
                2 -> {
                    AuthManager.instance.start()
                    RouteNavigator.openLogin(this)
                    ActivityUtils.finishAllActivities()
                }
            }
        }
        binding.setModel(viewModel)
    }

    private fun bindClickListeners() {
        // A single listener serves all six views, and each click is debounced globally. The when
        // below matches the clicked view by identity against fresh findViewById lookups.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                findViewById<ImageView>(R.id.about_notify_toggle),
                findViewById<InfoItem>(R.id.about_help),
                findViewById<InfoItem>(R.id.about_update),
                findViewById<InfoItem>(R.id.about_download_qr),
                findViewById<ShapeTextView>(R.id.about_logout),
                findViewById<TextView>(R.id.follow)
            )
        ) {
            when (it) {
                findViewById<ImageView>(R.id.about_notify_toggle) -> {
                    // Selected means push is on. Turning it off only disables the receiver, while
                    // turning it on also needs system notification permission.
                    if (it.isSelected) {
                        UmengPushManager.getInstance().setReceiverEnabled(false)
                        it.isSelected = false
                    } else {
                        UmengPushManager.getInstance().setReceiverEnabled(true)
                        // If the system blocks notifications, the receiver stays enabled but the
                        // toggle stays unselected until onStart finds both conditions true.
                        if (!notificationManager.areNotificationsEnabled()) {
                            NotificationPermissionHelper.openNotificationSettings()
                            return@applyGlobalDebouncing
                        }
                        it.isSelected = true
                    }
                }

                findViewById<InfoItem>(R.id.about_help) -> {

                }

                findViewById<InfoItem>(R.id.about_update) -> {
                    if (version != null) {
                        UpdateManager.instance.saveVersion(version!!)
                    } else {
                        ToastFacade.showShort("当前已是最新版本")
                    }
                }

                // The dialog shows the configured install URL as a QR code, a caption and the
                // running app's version name prefixed with v.
                findViewById<InfoItem>(R.id.about_download_qr) -> {
                    QrDialog(this).showQrDialog(
                        DictConfigManager.getManager().get("AppInstallUrl"),
                        "扫一扫上面二维码，安装浙江掌上宗教",
                        "v${AppUtils.getAppVersionName()}"
                    )
                }

                findViewById<ShapeTextView>(R.id.about_logout) -> {
                    viewModel.checkUpdate()
                }

                findViewById<TextView>(R.id.follow) -> {
                    // A null service phone falls back to an empty string, so the dial call still
                    // runs.
                    PhoneUtils.dial(viewModel.servicePhone ?: "")
                }

                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        NotificationPermissionHelper.checkAndPrompt()
        // This requires both the stored receiver flag and the system permission, so revoking
        // permission in settings shows the toggle off even while the receiver flag stays on.
        findViewById<ImageView>(R.id.about_notify_toggle).isSelected =
            UmengPushManager.isReceiverEnabled() && notificationManager.areNotificationsEnabled()
    }
}
