/*
 * Implements PushHandler on top of Umeng with a single instance that is created lazily. Whenever
 * AuthManager's recording value becomes true, the instance sends the stored device token to the
 * server. Incoming messages are dropped while the receiver flag in SharedPreferences is false.
 * Notifications and clicks go through the NotificationHandler service, and Umeng's own
 * notification is used when no service is registered.
 */
package app.push.umeng

import android.app.Notification
import android.content.Context
import lib.core.app.mapper.AppContext
import app.api.AccountApi
import app.auth.AuthManager
import app.binding.BindingUtils
import app.binding.ioToIo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import app.binding.subscribeWithHandlers
import j.i.a.b.config.AccountPrefs
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.DeviceToken
import com.cyvodex.app.base.network.ApiFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class UmengPushManager : PushHandler {

    companion object UmengPushManagerCompanion {

        fun getInstance(): PushHandler = instanceLazy.value

        /**
         * The flag defaults to true until it is first written.
         */
        fun isReceiverEnabled(): Boolean =
            SPUtils.getInstance().getBoolean("Umeng.EnableReceiver", true)

        fun setReceiverEnabled(isEnabled: Boolean) =
            SPUtils.getInstance().put("Umeng.EnableReceiver", isEnabled)

        /**
         * The first getInstance call runs the factory, and later calls return the same manager.
         */
        private val instanceLazy: Lazy<UmengPushManager> = lazy(UmengPushManagerFactory)
    }

    class CustomMessageHandler(): UmengMessageHandler() {

        /**
         * This fixed string is passed to the notification service as the channel.
         */
        val channel = "pazj"

        override fun handleMessage(context: Context, msg: UMessage) {
            // The flag is read for each message, so changing it takes effect without creating new
            // handlers.
            if (isReceiverEnabled()) {
                super.handleMessage(context, msg)
            }
        }

        override fun getNotification(context: Context, message: UMessage): Notification {
            LogUtils.dTag("UMLog", "收到通知")
            // Umeng's default notification is used when no service is registered or the service
            // returns null.
            return NotificationHandler.getHandler()?.createNotification(context, message, channel) ?: super.getNotification(context, message)
        }
    }

    class NotificationClickHandler : UmengNotificationClickHandler() {
        override fun handleMessage(context: Context, msg: UMessage?) {
            // 接收到的消息点击后回调过来，这里可以只需实现自己的业务逻辑
            NotificationHandler.getHandler()?.messageClickHandle(msg?.extra)
        }
    }

    object UmengPushManagerFactory : Function0<UmengPushManager> {

        override fun invoke(): UmengPushManager {
            return UmengPushManager()
        }

    }

    init {
        // The observer is never removed, so it fires on every true value for as long as the
        // manager exists.
        AuthManager.instance.getRecording().observeForever {
            if(it == true){
                refreshDeviceToken()
            }
        }
    }

    override fun refreshDeviceToken() {
        // Nothing is sent unless AuthManager is running and a non-blank token has been saved.
        if (AuthManager.instance.isRunning() && AccountPrefs.instance.getDeviceToken().isNotBlank()) {
            subscribeWithHandlers(
                ApiFactory.create(AccountApi::class.java).refreshDeviceTokens(
                    DeviceToken(
                        AccountPrefs.instance.getDeviceToken()
                    )
                ).ioToIo(), onNext = TokenRefreshCallback
            )
        }
    }

    object TokenRefreshCallback : Function1<Result<JsonObject>, Unit> {
        /**
         * On success it only logs the result as JSON.
         */
        override fun invoke(result: Result<JsonObject>) {
            LogUtils.dTag("UMLog", "友盟toke刷新成功" + "\n${BindingUtils.toJson2(result)}")
        }

    }

    override fun setReceiverEnabled(isEnabled: Boolean) {
        // This writes the same preference that CustomMessageHandler checks.
        UmengPushManagerCompanion.setReceiverEnabled(isEnabled)
    }

    override fun createMessageHandler(): UmengMessageHandler = CustomMessageHandler()

    override fun createClickHandler(): UmengNotificationClickHandler = NotificationClickHandler()

    override fun reportError(e: Throwable) {
        //崩溃日志上报
        MobclickAgent.reportError(AppContext.getContext(), e)
    }
}
