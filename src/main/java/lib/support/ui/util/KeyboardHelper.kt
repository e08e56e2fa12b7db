package lib.support.ui.util

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Soft keyboard height changes and hiding, over utilcode's KeyboardUtils. One listener per
 * activity window: registering again replaces nothing, so unregister on destroy.
 */
object KeyboardHelper {

    interface KeyboardListener {
        /**
         * The keyboard's visible height in pixels; 0 once it is hidden.
         */
        fun onKeyboardHeightChanged(height: Int)
    }

    @JvmStatic
    fun register(activity: Activity, listener: KeyboardListener) {
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            listener.onKeyboardHeightChanged(height)
        }
    }

    @JvmStatic
    fun unregister(activity: Activity) {
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
