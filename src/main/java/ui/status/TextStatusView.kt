/*
 * Shows every state as one text message on a clickable view, using one shared layout for all four
 * states. Each lazy view in the base class still inflates its own copy, so the states never share
 * a view instance. Messages are written into the views during binding.
 */
package ui.status

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.cyvodex.ui.loadingview.R

class TextStatusView(context: Context) : StatusView(context) {
    private var mLoadingText = "数据加载中..."
    private var mEmptyText = "暂无数据"
    private var mErrorText = "网络或服务器异常，点击重试"
    private var mLoginText = "请先登录"
    override fun getLoadingLayoutRes(): Int {
        return R.layout.view_loading_text
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.view_loading_text
    }

    override fun getErrorLayoutRes(): Int {
        return R.layout.view_loading_text
    }

    override fun getLoginLayoutRes(): Int {
        return R.layout.view_loading_text
    }

    override fun bindLoadingView() {
        (getLoadingView() as ViewGroup).findViewById<TextView>(R.id.text_message).text = mLoadingText
    }

    override fun bindEmptyView() {
        // The whole view, not a button, takes the tap and forwards it to the empty listener if one
        // is set.
        getEmptyView().setOnClickListener { v: View? -> getEmptyListener()?.invoke() }
        (getEmptyView() as ViewGroup).findViewById<TextView>(R.id.text_message).text = mEmptyText
    }

    override fun bindErrorView() {
        getErrorView().setOnClickListener { v: View? -> getRetryListener()?.invoke() }
        (getErrorView() as ViewGroup).findViewById<TextView>(R.id.text_message).text = mErrorText
    }

    override fun bindLoginView() {
        getLoginView().setOnClickListener { v: View? -> getLoginListener()?.invoke() }
        (getLoginView() as ViewGroup).findViewById<TextView>(R.id.text_message).text = mLoginText
    }

    /**
     * This reaches the screen only on the next bindEmptyView call.
     */
    fun setEmptyText(text: String) {
        mEmptyText = text
    }


}
