package app.toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import lib.core.app.mapper.AppContext

// 扩展函数，通过ViewModelProviders获取ViewModel
fun <T : ViewModel> FragmentActivity.getViewModel(viewModelClass: Class<T>): T {
    // Scoped to this activity, so repeated calls return the same instance.
    return ViewModelProviders.of(this).get(viewModelClass)
}

/**
 * 颜色布局 Int 类型返回
 */
fun getColor(@ColorRes color: Int): Int {
    // Resolved with the application context, not an activity's theme.
    return ContextCompat.getColor(AppContext.get(), color)
}

/**
 * Shows the message as a short toast; null shows nothing.
 */
fun toast(message: CharSequence?) {
    ToastFacade.showShort(message)
}
