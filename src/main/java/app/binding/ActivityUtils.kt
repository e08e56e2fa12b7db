@file:JvmName("ActivityUtils")

package app.binding

import android.content.Context
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import lib.core.app.mapper.AppContext
import app.toast.ToastFacade

/**
 * 双击返回，退出程序
 */
private var lastBackPressTime: Long = 0

/**
 * lastBackPressTime is file-level, so all activities share one timer.
 */
fun exitOnDoubleBack(activity: AppCompatActivity, callback: () -> Unit) {
    val now = System.currentTimeMillis()
    // A press within 2000 ms of the recorded one exits. For example, presses at 1000 and 2500
    // exit.
    if (now - lastBackPressTime < 2000) {
        callback.invoke()
    } else {
        // Only a non-exiting press records its time. The exit path leaves it unchanged.
        lastBackPressTime = now
        val tip = "再按一次，退出" + AppContext.getAppName()
        ToastFacade.showShort(tip)
    }
}

/**
 * 获取颜色
 */
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

/**
 * 获取Fragment对应的ViewModel
 */
fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, vmClass: Class<T>): T {
    // Scoped to the fragment, so each fragment gets its own instance.
    return ViewModelProviders.of(fragment).get(vmClass)
}

/**
 * 获取Activity对应的ViewModel
 */
fun <T : ViewModel> getActivityViewModel(fragment: FragmentActivity, vmClass: Class<T>): T {
    // Scoped to the activity, so all its fragments share one instance.
    return ViewModelProviders.of(fragment).get(vmClass)
}
