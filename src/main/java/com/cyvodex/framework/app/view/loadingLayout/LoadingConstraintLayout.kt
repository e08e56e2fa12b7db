/*
 * Switches a ConstraintLayout between its ordinary children, the content, and four state views
 * (loading, empty, error, login) that come from a DefaultLoadingOption. Each show call creates its
 * state view on first use: it tags the view, runs the option's init step, caches the view and adds
 * it with a fresh copy of contentLayoutParams. It then calls switchTo, which hides every cached
 * state view, shows or hides the content children, and shows the chosen view. The addView override
 * sorts children by tag, so a state view must be tagged before it is added.
 */
package com.cyvodex.framework.app.view.loadingLayout

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class LoadingConstraintLayout : ConstraintLayout, LoadingStateView {

    val option = DefaultLoadingOption(context)// 默认属性配置项
    private var loadingView: View? = null// 缓存loading
    private var emptyView: View? = null// 缓存空布局
    private var errorView: View? = null// 缓存错误布局
    private var loginView: View? = null// 缓存未登录布局
    private val contentViews = ArrayList<View>()// 已填充的布局
    /**
     * A copy of this params object is passed to every state view added below.
     */
    val contentLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        h = 0
        k = 0
        q = 0
        s = 0
    }// MATCH_PARENT
    /**
     * The value is only written, by switchTo.
     */
    private var currentState = "content"// 当前显示的布局

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun showContent() {
        switchTo("content")
    }

    override fun showLoading() {
        if (loadingView == null) {
            // The tag must be set before addView, or the override would count this view as content
            // and switchTo would hide it again along with the other children.
            option.loadingView.tag = "loading"
            option.initLoading()
            loadingView = option.loadingView
            // Each state view gets its own copy of the params, so no two children share one params
            // object.
            addView(loadingView, ConstraintLayout.LayoutParams(contentLayoutParams))
        }
        switchTo("loading")
    }

    override fun showEmpty() {
        // Created once and cached; a later showEmpty skips straight to switchTo.
        if (emptyView == null) {
            option.emptyView.tag = "empty"
            option.initEmpty()
            emptyView = option.emptyView
            addView(emptyView, ConstraintLayout.LayoutParams(contentLayoutParams))
        }
        switchTo("empty")
    }

    override fun showError() {
        if (errorView == null) {
            option.errorView.tag = "error"
            option.initError()
            errorView = option.errorView
            addView(errorView, ConstraintLayout.LayoutParams(contentLayoutParams))
        }
        switchTo("error")
    }

    override fun showLogin() {
        if (loginView == null) {
            option.loginView.tag = "login"
            option.initLogin()
            loginView = option.loginView
            addView(loginView, ConstraintLayout.LayoutParams(contentLayoutParams))
        }
        switchTo("login")
    }

    /**
     * A state whose view was never created is skipped by the ?. calls. An unknown state string
     * still hides all state views but leaves the content visibility unchanged.
     */
    private fun switchTo(state: String) {
        currentState = state
        hideStateViews()
        when (state) {
            "content" -> {
                setContentVisibility(true)
            }
            "loading" -> {
                setContentVisibility(false)
                loadingView?.visibility = View.VISIBLE
            }
            "empty" -> {
                setContentVisibility(false)
                emptyView?.visibility = View.VISIBLE
            }
            "error" -> {
                setContentVisibility(false)
                errorView?.visibility = View.VISIBLE
            }
            "login" -> {
                setContentVisibility(false)
                loginView?.visibility = View.VISIBLE
            }

        }
    }

    private fun hideStateViews() {
        hideLoadingView()
        hideEmptyView()
        hideErrorView()
        hideLoginView()
    }

    private fun hideLoadingView() {
        loadingView?.visibility = View.GONE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    private fun hideLoginView() {
        loginView?.visibility = View.GONE
    }

    /**
     * Only children recorded by addView are toggled; state views are never in this list.
     */
    private fun setContentVisibility(visible: Boolean) {
        contentViews.forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The other addView overloads pass through this one, so children inflated from XML and state
     * views added by the show methods both reach this check.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // 跳过内部tag标记的View，否则添加到contentViews集合中
        if (child.tag == null
                || (child.tag != "loading"
                        && child.tag != "empty"
                        && child.tag != "error"
                        && child.tag != "login")) {
            contentViews.add(child)
        }
    }

}
