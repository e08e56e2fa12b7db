/*
 * Persists the device token and account phone in the default SPUtils store, reading or writing it
 * on every access with no cached copy.
 */
package j.i.a.b.config

import android.os.Environment
import com.blankj.utilcode.util.SPUtils

object AccountPrefs {

    val instance: AccountPrefs get() = this

    var deviceToken: String
        /**
         * Renamed so this getter does not clash with the explicit getDeviceToken() below.
         */
        @JvmName("deviceToken") get() = SPUtils.getInstance().getString("Device.Token")
        set(token) = SPUtils.getInstance().put("Device.Token", token)

    fun getDeviceToken() = deviceToken

    var accountPhone: String
        get() = SPUtils.getInstance().getString("Account.Phone")
        set(token) = SPUtils.getInstance().put("Account.Phone", token)

    // 图片与录音的公共目录
    init {
        Environment.getExternalStoragePublicDirectory("PAZJ/.Image")
        Environment.getExternalStoragePublicDirectory("PAZJ/Record")
    }

}
