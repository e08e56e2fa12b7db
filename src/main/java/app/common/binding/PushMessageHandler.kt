/*
 * Shows incoming push messages in a custom notification layout and decides what happens when one
 * is tapped. createNotification fills that layout from the message, with the title on top, the
 * ticker as body and the launcher icon. messageClickHandle reads an action name and a JSON params
 * payload from the tapped message's extras and opens a web page, an inspection detail screen or an
 * event detail screen. When no action is handled, it falls back: a logged-out user gets the app
 * exited, and a logged-in user whose app is in the background gets it brought to the front through
 * the splash screen.
 */
package app.common.binding

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.binding.BindingUtils
import app.event.nav.EventNavigator
import app.firesafety.navigation.FireSafetyDetailRouter
import app.nav.RouteNavigator
import app.push.umeng.NotificationHandler
import app.startup.AppInitializer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.google.gson.JsonParser
import com.cyvodex.module.common.R
import com.cyvodex.module.common.splash.SplashActivity
import com.sankuai.waimai.router.annotation.RouterService
import com.umeng.message.entity.UMessage
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <pre>
 *     desc   : 推送消息处理
 * </pre>
 */
@RouterService
class PushMessageHandler : NotificationHandler {

    /**
     * Builds the notification on the channel it is given.
     */
    override fun createNotification(context: Context, msg: UMessage, channelId: String): Notification? {
        LogUtils.d("UMLog", "收到通知");
        val builder = NotificationCompat.Builder(context, channelId.orEmpty())
        // 示例自定义了消息展示样式
        val layout = R.layout.view_notification
        // The custom content view is built from the app's own package, so the layout and view ids
        // must exist in these resources.
        val remoteViews = RemoteViews(context.packageName, layout)
        // 示例，自定义样式：标题
        remoteViews.setTextViewText(R.id.tv_notification_title, msg?.title)
        // 示例，自定义样式：文本
        remoteViews.setTextViewText(R.id.tv_notification_content, msg?.ticker)
        // 示例，自定义样式：图标
        remoteViews.setImageViewResource(R.id.iv_notification, R.mipmap.ic_launcher)

        // The custom view replaces the default content area, so the title and text set above are
        // what the user sees.
        builder.setContent(remoteViews)

        // Android rejects a notification that has no small icon, so this must be set even though
        // the custom layout has its own icon.
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setTicker(msg?.ticker)
        // Tapping the notification also dismisses it.
        builder.setAutoCancel(true)

        return builder.build()
    }

    /**
     * The flag starts false; only a recognised action that has both keys sets it true. The
     * fallback at the end runs only when it is still false.
     */
    override fun messageClickHandle(msg: Map<String, Any>?) {
        LogUtils.d(BindingUtils.toJson2(msg))
        LogUtils.d(msg.toString())
        var handleAction = false
        try {
            val action = msg?.get("action")?.toString()
            // Both keys must be present to attempt navigation; otherwise the fallback below runs.
            // Umeng hands the extras as strings: params is then JSON text already.
            val params = msg?.get("params")?.let { it as? String ?: BindingUtils.toJson2(it) }
            if (action != null && params != null) {
                // 已识别的动作在解析出错时也视为已处理
                handleAction = true
                when (action) {
                    "openUrl" -> {
                        // Each branch parses params into a JSON object; a missing key makes get
                        // return null and the following access throws into the catch below.
                        val elem = JsonParser().parse(params).asJsonObject
                        LogUtils.i(elem.toString())
                        // The web target is read from the "Url" field.
                        val url = elem.get("Url").asString
                        RouteNavigator.openWeb(AppInitializer.application, url, null)
                    }
                    "openPlaceInspectionItems17" -> {
                        val elem = JsonParser().parse(params).asJsonObject
                        elem.get("Project_ID").asString
                        val place_id = elem.get("Place_ID").asString
                        val date1 = elem.get("Date1").asString
                        // Date1 is parsed as year-month-day in the device time zone, so a valid
                        // day becomes the epoch milliseconds of that day's midnight; any other
                        // format throws.
                        val time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date1).time
                        val ItemStatus = elem.get("Status").asInt

                        // Opens the place detail for that place id, day and integer status.
                        FireSafetyDetailRouter.INSTANCE.openDetail(AppInitializer.application, place_id, time, null, ItemStatus, null, false)
                    }
                    "openPlaceInspectionItems38" -> {
                        val elem = JsonParser().parse(params).asJsonObject
                        elem.get("Project_ID").asString
                        elem.get("Place_ID").asString
                        val date1 = elem.get("Date1").asString

                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date1).time
                        elem.get("Status").asInt
                    }
                    "openCyteRexBuildings" -> {
                        val elem = JsonParser().parse(params).asJsonObject
                        elem.get("Project_ID").asString
                        elem.get("Status").asInt
                    }
                    "openEventDetail" -> {
                        val elem = JsonParser().parse(params).asJsonObject
                        val eventId = elem.get("Event_ID").asString
                        EventNavigator.INSTANCE.openEventDetail(AppInitializer.application,eventId, false)
                    }
                    else -> {
                        // An unknown action resets the flag so the fallback below still runs.
                        handleAction = false
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.d("UMLog", "友盟消息解析出错\n ${e.message}")
            e.printStackTrace();
        }

        // Any click whose action was not handled lands here.
        if (!handleAction) {
            //未跳转到指定页面的消息：已注销则退出程序，否则将应用带回前台
            if (UserManager.instance.isLoggedIn().not()) {
                //已注销
                AppUtils.exitApp();
            } else {
                // A foreground app is left alone; only a backgrounded app is brought forward.
                if (!AppUtils.isAppForeground()) {
                    val latestActivity = ActivityUtils.getTopActivity()
                    // With no live activity there is no context to start from, so nothing happens.
                    if (latestActivity != null) {
                        val intent = Intent(latestActivity, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        latestActivity.startActivity(intent)
                    }
                }
            }
        }
    }
}
