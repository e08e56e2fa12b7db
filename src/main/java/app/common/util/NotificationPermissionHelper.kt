/*
 * Prompts at most once per calendar day to enable notifications, keeping the last prompt time and
 * a never-again flag in SPUtils preferences. checkAndPrompt reads both values plus the system
 * notification state and records the prompt time before showing the dialog. Its positive button
 * routes to openNotificationSettings, which picks a settings intent by API level.
 */
package app.common.util

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import lib.core.app.mapper.AppContext

/**
 * 通知权限配置帮助类
 */
object NotificationPermissionHelper {

    private const val KEY_NOTIFICATION_PERMISSION_HINT = "Notification.HintDay"
    private const val KEY_NOTIFICATION_PERMISSION_NEVER = "Notification.isNeverHint"

    /**
     * 今天是否已经提醒过
     */
    private fun isHintDue(): Boolean {
        // The default 0 is the epoch, which is never today, so a fresh install counts as not yet
        // prompted.
        val time = SPUtils.getInstance().getLong(KEY_NOTIFICATION_PERMISSION_HINT, 0L)
        return TimeUtils.isToday(time)
    }

    /**
     * 获取永不再次提醒的值
     */
    private fun isNeverHint(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_NOTIFICATION_PERMISSION_NEVER, false)
    }

    private fun setNeverHint(value: Boolean) {
        SPUtils.getInstance().put(KEY_NOTIFICATION_PERMISSION_NEVER, value)
    }

    private fun recordHintTime(value: Boolean) {
        // Stores epoch milliseconds, the unit isHintDue compares against today.
        SPUtils.getInstance().put(KEY_NOTIFICATION_PERMISSION_HINT, System.currentTimeMillis())
    }

    /**
     * 打开通知权限配置页面
     */
    fun openNotificationSettings() {
        val intent = when {
            // O and later use the public settings action and package extra; from Lollipop up to O
            // the same action string is sent with app_package and app_uid extras instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName())
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("app_package", AppContext.getContext().packageName)
                    putExtra("app_uid", AppContext.getContext().applicationInfo.uid)
                }
            }
            else -> {
                // Below Lollipop, launchAppDetailsSettings() handles the jump and no intent is started here.
                PermissionUtils.launchAppDetailsSettings()
                return //已打开设置页，无需再跳转
            }
        }
        // Started from the application context rather than an Activity, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        Utils.getApp()
            .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 提醒用户为本应用开启通知权限
     */
    fun checkAndPrompt() {
        if (!NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()
            && !isHintDue()
            && !isNeverHint()
        ) {
            // Recorded before the dialog is shown, so cancelling or ignoring it still suppresses
            // the prompt until the next day.
            recordHintTime(true)
            val builder = AlertDialog.Builder(ActivityUtils.getTopActivity())
            builder.setTitle("通知权限请求")
            builder.setMessage("应用未开启通知权限，您可能会错过重要信息，建议开启。")

            // Set up the buttons
            builder.setPositiveButton("去开启") { dialog, _ ->
                openNotificationSettings()
                dialog.dismiss()
            }

            builder.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }

            // The never flag persists across launches, and nothing in this object sets it back to
            // false.
            builder.setNeutralButton("不再提醒") { dialog, _ ->
                setNeverHint(true)
                dialog.dismiss()
            }

            // Create and show the dialog
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
