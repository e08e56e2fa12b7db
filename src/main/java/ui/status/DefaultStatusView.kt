/*
 * Supplies the standard loading, empty, error and login layouts for StatusView and wires their
 * controls to the listeners held by the base class. Loading needs no binding here, and subclasses
 * may override it.
 */
package ui.status

import android.content.Context
import android.view.View
import android.widget.TextView

import net.cyvodex.ui.loadingview.R

open class DefaultStatusView(context: Context) : StatusView(context) {

    /**
     * Read only in bindEmptyView, so a change through setEmptyText shows after the next bind.
     */
    private var mEmptyText = "暂无数据"

    override open fun getLoadingLayoutRes() = R.layout.view_loading

    override fun getEmptyLayoutRes() = R.layout.view_empty

    override fun getErrorLayoutRes() = R.layout.view_error

    override fun getLoginLayoutRes() = R.layout.view_login

    override open fun bindLoadingView() {
    }

    override fun bindEmptyView() {
        getEmptyView().findViewById<TextView>(R.id.text_message).text = mEmptyText
        // Both the refresh button and the message text fire the same empty listener. It is looked
        // up at click time, so a listener set after binding still works.
        getEmptyView().findViewById<View>(R.id.button_refresh).setOnClickListener {
            getEmptyListener()?.invoke()
        }
        getEmptyView().findViewById<View>(R.id.text_message).setOnClickListener {
            getEmptyListener()?.invoke()
        }
    }

    override fun bindErrorView() {
        getErrorView().findViewById<View>(R.id.button_retry).setOnClickListener {
            getRetryListener()?.invoke()
        }
        getErrorView().findViewById<View>(R.id.text_message).setOnClickListener {
            getRetryListener()?.invoke()
        }
    }

    override fun bindLoginView() {
        getLoginView().findViewById<View>(R.id.button_login).setOnClickListener {
            getLoginListener()?.invoke()
        }
    }

    fun setEmptyText(text: String) {
        this.mEmptyText = text
    }

}
