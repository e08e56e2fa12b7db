/*
 * Switches a ConstraintLayout between its normal content and four state views (loading, empty,
 * error, login), all supplied by the StatusView in option. Each content child's visibility is
 * recorded as it is added. A state view is built on its first show call, tagged so it is not
 * treated as content, bound, added with all-edge constraints, and cached. showState hides every
 * state view. Then it either hides content, saving its visibility once, and shows one state view,
 * or restores the saved visibilities.
 */
package net.cyvodex.ui.loadingview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.HashMap
import ui.status.StatusContract
import ui.status.StatusView

class LoadingConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), StatusContract {

  /**
   * Each state view stays null until its show method first runs, and is reused afterwards.
   */
  private var loadingView: View? = null
  private var emptyView: View? = null
  private var errorView: View? = null
  private var loginView: View? = null
  /**
   * Reassigning option after a state view has been created does not replace that cached view.
   */
  var option: StatusView = StatusContract.DEFAULT_CREATOR(context)
  private val originalVisibilities = HashMap<View, Int>() // 保存之前的可见性
  /**
   * Stays true while content is hidden, so switching loading→error does not overwrite the saved
   * values with GONE; e.g. VISIBLE and INVISIBLE children are saved on showLoading, kept through
   * showError, and restored by showContent.
   */
  private var visibilitySaved = false // 是否已保存可见性
  /**
   * Each read creates a new params instance, pinned to all four parent edges, for one state view.
   */
  private val fullScreenParams get() = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT
  ).apply {
    topToTop = LayoutParams.PARENT_ID
    bottomToBottom = LayoutParams.PARENT_ID
    startToStart = LayoutParams.PARENT_ID
    endToEnd = LayoutParams.PARENT_ID
  }

  // 设置普通内容的可见性或恢复其原始可见性
  private fun setContentVisibility(visible: Boolean) {
    // Replacing values for keys already in a HashMap is not a structural change, so writing during
    // this loop does not break iteration.
    for ((view, originalVisibility) in originalVisibilities) {
      // 首次隐藏前先记录当前可见性；隐藏时设为GONE，显示时恢复记录的可见性
      if (!visible && !visibilitySaved) {
        originalVisibilities[view] = view.visibility
      }
      view.visibility = if (visible) originalVisibility else View.GONE
    }
    // Values are re-recorded on the first hide after content has been shown.
    visibilitySaved = !visible
  }

  // 添加子视图并记录其原始可见性
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    // ViewGroup routes its other addView overloads, and XML inflation, through this one, so every
    // inflated child is recorded here.
    super.addView(child, index, params)
    // 当不是Loading、Empty、Error、Login视图时，才添加到originalVisibilities中
    if (child.tag == null || child.tag !in listOf("loading", "empty", "error", "login")) {
      originalVisibilities[child] = child.visibility
    }
  }

  override fun showLoading() {
    if (loadingView == null) {
      // The tag must be set before addView so the override skips this view; this assumes
      // getLoadingView returns the same view on each call.
      option.getLoadingView().tag = "loading"
      // 初始化加载视图并添加到布局中
      option.bindLoadingView()
      loadingView = option.getLoadingView()
      // fullScreenParams builds a fresh instance per read, so no two state views share params.
      addView(loadingView, fullScreenParams)
    }
    showState("loading")
  }

  override fun showLogin() {
    if (loginView == null) {
      option.getLoginView().tag = "login"
      // 初始化登录视图并添加到布局中
      option.bindLoginView()
      loginView = option.getLoginView()
      addView(loginView, fullScreenParams)
    }
    showState("login")
  }

  override fun showError() {
    if (errorView == null) {
      option.getErrorView().tag = "error"
      // 初始化错误视图并添加到布局中
      option.bindErrorView()
      // 如果布局中已经有了Error视图，则不再添加
      errorView = option.getErrorView()
      addView(errorView, fullScreenParams)
    }
    showState("error")
  }

  override fun showEmpty() {
    if (emptyView == null) {
      option.getEmptyView().tag = "empty"
      // 初始化空视图并添加到布局中
      option.bindEmptyView()
      // 如果布局中已经有了Empty视图，则不再添加
      emptyView = option.getEmptyView()
      addView(emptyView, fullScreenParams)
    }
    showState("empty")
  }

  override fun showContent() {
    // 显示原布局中的所有内容视图
    showState("content")
  }

  /**
   * State views not yet created are null and skipped.
   */
  fun hideStateViews() {
    hideLoadingView()
    hideEmptyView()
    hideErrorView()
    hideLoginView()
  }

  fun hideEmptyView() {
    emptyView?.visibility = View.GONE
  }

  fun hideErrorView() {
    errorView?.visibility = View.GONE
  }

  fun hideLoadingView() {
    loadingView?.visibility = View.GONE
  }

  fun hideLoginView() {
    loginView?.visibility = View.GONE
  }

  /**
   * An unrecognised state string only hides the state views and leaves content as it was; if
   * content was hidden, nothing stays visible.
   */
  fun showState(state: String) {
    // 隐藏所有不相关的视图
    hideStateViews()
    when (state) {
      "loading" -> {
        // 隐藏内容视图并显示加载视图
        setContentVisibility(false)
        loadingView?.visibility = View.VISIBLE
      }

      "empty" -> {
        // 隐藏内容视图并显示空视图
        setContentVisibility(false)
        emptyView?.visibility = View.VISIBLE
      }

      "login" -> {
        // 隐藏内容视图并显示登录视图
        setContentVisibility(false)
        loginView?.visibility = View.VISIBLE
      }

      "error" -> {
        // 隐藏内容视图并显示错误视图
        setContentVisibility(false)
        errorView?.visibility = View.VISIBLE
      }

      "content" -> {
        // 恢复内容视图的可见性
        setContentVisibility(true)
      }
    }
  }
}
