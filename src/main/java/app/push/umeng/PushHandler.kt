/*
 * Contract for the push integration: it supplies the Umeng message and click handlers, switches
 * message receiving on or off, refreshes the device token and reports errors.
 */
package app.push.umeng

import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler

interface PushHandler {
    fun setReceiverEnabled(isEnabled: Boolean)

    fun createMessageHandler(): UmengMessageHandler

    fun createClickHandler(): UmengNotificationClickHandler

    fun refreshDeviceToken()

    fun reportError(e: Throwable)

    companion object PushHandlerHolder {
        private val instanceLazy: Lazy<PushHandler> = lazy { com.sankuai.waimai.router.Router.getService(PushHandler::class.java, "UMengManager") }

    }
}
