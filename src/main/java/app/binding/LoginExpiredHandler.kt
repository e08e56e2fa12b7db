/*
 * Reacts to an expired login on the main thread: it restarts the auth manager, shows a fixed
 * toast, opens the login route with a fade transition and then finishes all activities.
 */
package app.binding

import android.os.Handler
import android.os.Looper
import app.auth.AuthManager
import app.toast.toast
import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.Router

internal object LoginExpiredHandler : (String) -> Unit {
    override fun invoke(message: String) {
        // Off the main thread the call is posted to the main looper before redirecting to login.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { invoke(message) }
        } else {
            run {
                AuthManager.getInstance().start()
                toast("身份授权过期，请重新登录")
                try {
                    Router.startUri(ActivityUtils.getTopActivity(), "/login")
                    val activity = ActivityUtils.getTopActivity()
                    activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    // Runs after the login route is started; any exception thrown anywhere in this
                    // try block is caught and ignored.
                    ActivityUtils.finishAllActivities()
                } catch (e: Exception) {
                }
            }
        }
    }
}
