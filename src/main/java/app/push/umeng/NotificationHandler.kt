/*
 * Defines the service that builds push notifications and handles their clicks. It is resolved once
 * through the router under the key "NotificationHandle".
 */
package app.push.umeng

import android.app.Notification
import android.content.Context
import com.umeng.message.entity.UMessage

interface NotificationHandler {

    fun messageClickHandle(uMsg: Map<String, Any>?);

    fun createNotification(context: Context, message: UMessage, channel: String): Notification?

    companion object NotificationHandlerHolder{

        fun getHandler(): NotificationHandler? {
            return handlerLazy.value
        }

        // Default lazy resolves once under a lock and caches the result, even a null one.
        private val handlerLazy: Lazy<NotificationHandler?> = lazy {
            com.sankuai.waimai.router.Router.getService(NotificationHandler::class.java, "NotificationHandle")
        }
    }
}
