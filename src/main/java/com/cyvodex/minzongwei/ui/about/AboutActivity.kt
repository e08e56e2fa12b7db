/*
 * Runs the About screen, which shows the app name and version, a support contact read from config,
 * a latest-version hint and a notification toggle; onClick handles the clicks on these views. The
 * latest version arrives through VersionManager2's LiveData and is cached in latestVersion, which
 * decides what the update click does. servicePhone is filled in initViews and used later by the
 * follow click. The toggle's selected state is recomputed in each onStart.
 */
package com.cyvodex.minzongwei.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.NotificationManagerCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.b_2
import com.blankj.utilcode.util.j
import com.blankj.utilcode.util.n
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.framework.app.view.InfoItem
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityBinding
import com.cyvodex.minzongwei.util.NotificationSettings
import com.cyvodex.minzongwei.extension.activityViewModel
import com.cyvodex.minzongwei.extension.colorRes
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.manager.config.ConfigManager
import com.cyvodex.minzongwei.manager.notification.NotificationManagerHolder
import com.cyvodex.minzongwei.manager.version.VersionManager2
import com.cyvodex.minzongwei.model.entity.Version
import com.cyvodex.minzongwei.ui.debug.DebugActivity
import com.cyvodex.minzongwei.ui.login.LoginActivity
import com.cyvodex.minzongwei.ui.login.LoginViewModel
import com.cyvodex.minzongwei.ui.main.MainActivity

class AboutActivity : BaseBindingActivity<ActivityBinding>(), View.OnClickListener {

    private val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(App.instance()) }
    private var servicePhone = ""

    private val viewModel: AboutViewModel by lazy { activityViewModel(AboutViewModel::class.java) }

    /**
     * Null until the LiveData emits a non-null version.
     */
    private var latestVersion: Version? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Lifecycle-bound observer. A null emission clears the cached version but leaves the
        // update label's earlier text in place.
        VersionManager2.getInstance().liveData.observe(this) { version: Version? ->
            latestVersion = version
            if (version != null) {
                val updateItem = findViewById<InfoItem>(R.id.about_update)
                updateItem.setRightText("发现新版本 " + (version.ver ?: ""))
            }
        }

        val toolbar = findViewById<EasyToolbar>(R.id.about_toolbar)
        toolbar.setTitle("关于")
        DebugActivity.setupEntry(toolbar, this)
        toolbar.setBackArrowInitializer { img ->
            img.setImageResource(R.drawable.ic_arrow_left)
            img.setOnClickListener { onBackPressed() }
        }

        val version = findViewById<TextView>(R.id.about_app_version1)
        version.text = resources.getString(R.string.app_name) + "-" + b_2.d()

        binding.setViewModel(viewModel)

        // The config text must have at least two lines, or indexing [1] throws. For example, "Team
        // A\n0571-1" gives techLeader "Team A" and servicePhone "0571-1".
        val copyRight = ConfigManager.getInstance().getString("Copyright")
        val techLeader = copyRight.split("\n").first()
        servicePhone = copyRight.split("\n")[1]
        findViewById<TextView>(R.id.follow).text = ""
        findViewById<TextView>(R.id.follow).append(
            n()
                .a("技术支持：").a(techLeader).a("\n")
                .a("服务电话：").a(servicePhone).a(colorRes(R.color.colorPrimary)).a()
        )
    }
 
    override fun getLayoutId(): Int = R.layout.activity_about

    override fun onStart() {
        super.onStart()
        val notifyToggle = findViewById<ImageView>(R.id.about_notify_toggle)
        // Selected only when both the app's own setting and the system-level switch allow
        // notifications.
        val enable = NotificationManagerHolder.isEnabled() && notificationManager.areNotificationsEnabled()
        notifyToggle.isSelected = enable
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // With a cached version, this starts checkUpdate; otherwise it only reports that the
            // app is up to date.
            R.id.about_update -> if (latestVersion != null) {
                VersionManager2.getInstance().checkUpdate(latestVersion!!)
                showToast("检测更新中")
            } else {
                showToast("当前已是最新版本")
            }

            R.id.about_logout -> {
                // 触发退出登录的事件
                LoginViewModel.getLogoutLiveData().notifyChange()
                a_2.a(MainActivity::class.java)
                LoginActivity.start(this)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
            R.id.about_download_qr -> {
                QrShareDialog(this).show(
                    ConfigManager.getInstance().getString("AppInstallUrl"),
                    "扫一扫上面二维码，安装浙江掌上宗教",
                    "v" + b_2.d()
                )
            }
            // Turning the toggle off changes only the app setting. Turning it on stores the app
            // setting first, then lights the toggle only if the system allows notifications;
            // otherwise it requests permission and leaves the toggle off until onStart
            // re-evaluates it.
            R.id.about_notify_toggle -> {
                if (v.isSelected) {
                    NotificationManagerHolder.getSettings().setNotifyEnabled(false)
                    v.isSelected = false
                } else {
                    NotificationManagerHolder.getSettings().setNotifyEnabled(true)
                    if (notificationManager.areNotificationsEnabled()) {
                        v.isSelected = true
                    } else {
                        NotificationSettings.Companion.requestPermission()
                    }
                }
            }
            R.id.follow -> {
                j.a(servicePhone)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }
}
