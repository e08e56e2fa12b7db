/*
 * Gives a FrameLayout the same content-versus-state switching: loading, empty, error and login
 * views come from option, are created and tagged on first use, added at full size, and cached.
 * Non-state children added through addView have their visibility recorded. showState hides all
 * state views, then either hides content and shows one state view, or restores the recorded
 * visibilities. Unlike the ConstraintLayout variant, it has two constructors and one shared
 * full-size params object.
 */
package net.cyvodex.ui.loadingview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.HashMap
import ui.status.StatusContract
import ui.status.StatusView

class LoadingFrameLayout : FrameLayout, StatusContract {
  private var loadingView: View? = null
  private var emptyView: View? = null
  private var errorView: View? = null
  private var loginView: View? = null
  /**
   * Assigned in both constructors; replacing it after a state view is created leaves the cached
   * view in place.
   */
  var option: StatusView

  /**
   * Maps each content child to the visibility restored by showContent.
   */
  private val originalVisibilities = HashMap<View, Int>() // 保存之前的可见性
  /**
   * True while content is hidden; it prevents a second hide from saving GONE over the real values.
   */
  private var visibilitySaved = false // 是否已保存可见性
  /**
   * A single instance, given to every state view added through fullScreenLayoutParams.
   */
  private val fullScreenParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT
  )

  /**
   * Returns the shared instance itself, so changes made through it affect every state view already
   * added with it.
   */
  val fullScreenLayoutParams: LayoutParams
    get() = fullScreenParams

  constructor(context: Context) : super(context) {
    option = StatusContract.DEFAULT_CREATOR(context)// 获取默认或自定义的 StatusView 给 option 赋值
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    option = StatusContract.DEFAULT_CREATOR(context)
  }

  // 设置普通内容的可见性或恢复其原始可见性
  private fun setContentVisibility(visible: Boolean) {
    // Updating existing keys in the HashMap during iteration is not a structural change, so the
    // loop continues normally.
    for ((view, originalVisibility) in originalVisibilities) {
      // 首次隐藏前先记录当前可见性；隐藏时设为GONE，显示时恢复记录的可见性
      if (!visible && !visibilitySaved) {
        originalVisibilities[view] = view.visibility
      }
      view.visibility = if (visible) originalVisibility else View.GONE
    }
    // Cleared after a show, so the next hide records visibilities again, including changes made
    // while content was visible.
    visibilitySaved = !visible
  }

  // 添加子视图并记录其原始可见性
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    // All ViewGroup addView overloads and inflation end here, so children from XML are recorded
    // too.
    super.addView(child, index, params)
    // 当不是Loading、Empty、Error、Login视图时，才添加到originalVisibilities中
    if (child.tag == null || child.tag !in listOf("loading", "empty", "error", "login")) {
      originalVisibilities[child] = child.visibility
    }
  }

  override fun showLoading() {
    if (loadingView == null) {
      // The tag is set before addView so this view is kept out of originalVisibilities; this
      // assumes getLoadingView returns the same view each time.
      option.getLoadingView().tag = "loading"
      // 初始化加载视图并添加到布局中
      option.bindLoadingView()
      loadingView = option.getLoadingView()
      // Calls addView(View, LayoutParams), which reaches the override above.
      addView(loadingView, fullScreenLayoutParams)
    }
    showState("loading")
  }

  override fun showLogin() {
    if (loginView == null) {
      option.getLoginView().tag = "login"
      // 初始化登录视图并添加到布局中
      option.bindLoginView()
      loginView = option.getLoginView()
      addView(loginView, fullScreenLayoutParams)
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
      addView(errorView, fullScreenLayoutParams)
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
      addView(emptyView, fullScreenLayoutParams)
    }
    showState("empty")
  }

  override fun showContent() {
    showState("content")
  }

  /**
   * Null state views that were never created are skipped.
   */
  fun hideStateViews() {
    hideLoadingView()
    hideEmptyView()
    hideErrorView()
    hideLoginView()
  }

  fun hideEmptyView() {
    emptyView?.visibility = GONE
  }

  fun hideErrorView() {
    errorView?.visibility = GONE
  }

  fun hideLoadingView() {
    loadingView?.visibility = GONE
  }

  fun hideLoginView() {
    loginView?.visibility = GONE
  }

  /**
   * Example: showState("error") before showError has run hides content and makes no error view
   * visible, because errorView is still null.
   */
  fun showState(state: String) {
    hideStateViews()
    // 隐藏所有不相关的视图

    when (state) {
      "loading" -> {
        // 隐藏内容视图并显示加载视图
        setContentVisibility(false)
        loadingView?.visibility = VISIBLE
      }

      "empty" -> {
        // 隐藏内容视图并显示空视图
        setContentVisibility(false)
        emptyView?.visibility = VISIBLE
      }

      "login" -> {
        // 隐藏内容视图并显示登录视图
        setContentVisibility(false)
        loginView?.visibility = VISIBLE
      }

      "error" -> {
        // 隐藏内容视图并显示错误视图
        setContentVisibility(false)
        errorView?.visibility = VISIBLE
      }

      "content" -> {
        // 恢复内容视图的可见性
        setContentVisibility(true)
      }
    }
  }
}
