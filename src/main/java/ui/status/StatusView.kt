/*
 * Holds the four state views and three callbacks shared by the status presentations. Subclasses
 * name a layout for each state and fill the views in their bind methods. Each view is inflated
 * lazily on its first getter call, so the constructor never calls the abstract layout getters
 * while subclass fields are still unset. Views are inflated without a parent, so their root XML
 * layout parameters apply only once a container adds them.
 */
package ui.status

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class StatusView(private val context: Context) {

    /*
    * 加载中状态
    * */
    private val loadingViewLazy by lazy {
        LayoutInflater.from(context).inflate(getLoadingLayoutRes(), null) as View
    }

    /*
    * 无数据状态
    * */
    private val emptyViewLazy by lazy {
        LayoutInflater.from(context).inflate(getEmptyLayoutRes(), null) as View
    }

    /*
    * 错误状态
    * */
    private val errorViewLazy by lazy {
        LayoutInflater.from(context).inflate(getErrorLayoutRes(), null) as View
    }

    /*
    * 请登录状态
    * */
    private val loginViewLazy by lazy {
        LayoutInflater.from(context).inflate(getLoginLayoutRes(), null) as View
    }

    /*
    * 重试回调
    * */
    private var retryListener: (() -> Unit)? = null

    /*
    * 刷新回调
    * */
    private var emptyListener: (() -> Unit)? = null

    /*
    * 登录回调
    * */
    private var loginListener: (() -> Unit)? = null

    abstract fun getLoadingLayoutRes(): Int

    abstract fun getEmptyLayoutRes(): Int

    abstract fun getErrorLayoutRes(): Int

    abstract fun getLoginLayoutRes(): Int

    abstract fun bindLoadingView()

    abstract fun bindEmptyView()

    abstract fun bindErrorView()

    abstract fun bindLoginView()

    fun getContext() = context

    fun getEmptyListener() = emptyListener

    fun getRetryListener() = retryListener

    fun getLoginListener() = loginListener

    fun getEmptyView() = emptyViewLazy

    fun getErrorView() = errorViewLazy

    fun getLoadingView() = loadingViewLazy

    fun getLoginView() = loginViewLazy

    fun setEmptyListener(listener: (() -> Unit)?) {
        this.emptyListener = listener
    }

    fun setRetryListener(listener: (() -> Unit)?) {
        this.retryListener = listener
    }

    fun setLoginListener(listener: (() -> Unit)?) {
        this.loginListener = listener
    }
}
