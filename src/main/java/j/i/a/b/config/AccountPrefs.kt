package j.i.a.b.config

import android.os.Environment
import com.blankj.utilcode.util.SPUtils

object AccountPrefs {

    /**
     * Read straight from SharedPreferences on each access, so this object caches nothing.
     */
    var deviceToken: String
        get() = SPUtils.getInstance().getString("Device.Token")
        set(token) = SPUtils.getInstance().p("Device.Token", token)

    /**
     * Same storage pattern as deviceToken, under the Account.Phone key.
     */
    var accountPhone: String
        get() = SPUtils.getInstance().getString("Account.Phone")
        set(token) = SPUtils.getInstance().p("Account.Phone", token)

    // 图片与录音的公共目录
    init {
        Environment.getExternalStoragePublicDirectory("PAZJ/.Image")
        Environment.getExternalStoragePublicDirectory("PAZJ/Record")
    }

}
