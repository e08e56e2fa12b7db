package app.binding

import app.toast.toast
import com.blankj.utilcode.util.LogUtils

/**
 * Toasts the message and logs the throwable's text under HTTP_ERROR.
 */
internal object HttpErrorLogger : (String?, Throwable?) -> Unit {
    override fun invoke(message: String?, throwable: Throwable?) {
        toast(message)
        LogUtils.eTag("HTTP_ERROR", throwable?.toString())
    }
}
