/*
 * Puts a loading layout with a retry action as a quick adapter's empty view.
 */
@file:JvmName("LoadingViewKt")

package app.binding

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import ui.status.StatusView

fun BaseQuickAdapter<*, *>.setLoadingEmptyView(context: Context, option: StatusView? = null, reloadListener: () -> Unit) {
    val layout = LoadingFrameLayout(context)
    if (option != null) {
        layout.option = option
    }

    // Set after any swap, so a passed option gets the retry listener.
    layout.option.setRetryListener(reloadListener)
    setEmptyView(layout)
}
