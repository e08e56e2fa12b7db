package app.binding

import android.os.Looper
import app.auth.AuthManager

internal object LoginExpiredHandler : (String) -> Unit {
    override fun invoke(message: String) {
        // Off the main thread nothing happens, so a background caller never redirects to login.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run {
                AuthManager.getInstance().start()
                n.a.a.d.d.d("身份授权过期，请重新登录")
                // A failure while opening /login is swallowed; AuthManager has already been
                // started.
                try {
                    j.k.a.a.a.e(j.b.a.b.a.i(), "/login")
                    val activity = j.b.a.b.a.i()
                    activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    j.b.a.b.a.f()
                } catch (e: Exception) {
                }
            }
        }
    }
}
