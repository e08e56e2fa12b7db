package net.cyvodex.lib.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.mapper.state.StateHolder
import app.core.base.state.delegate.ActivityDelegate
import app.core.base.state.delegate.ContextDelegate
import lib.support.ui.util.KeyboardHelper
import com.blankj.utilcode.util.BarUtils

/**
 * activity基类
 *
 */
abstract class BaseActivity : AppCompatActivity(),
    StateHolder, KeyboardHelper.KeyboardListener {

    /**
     * These animations are shared by every activity. 0 means no transition animation.
     */
    companion object {
        val tag = javaClass.simpleName
        private var startEnterAnim = 0

        private var startExitAnim = 0

        private var finishEnterAnim = 0

        private var finishExitAnim = 0

        fun setStartAnim(enter: Int, exit: Int) {
            setStartEnterAnim(enter)
            setStartExitAnim(exit)
        }

        fun setFinishAnim(enter: Int, exit: Int) {
            setFinishEnterAnim(enter)
            setFinishExitAnim(exit)
        }

        fun setStartEnterAnim(startEnterAnim: Int) {
            this.startEnterAnim = startEnterAnim
        }

        fun setStartExitAnim(startExitAnim: Int) {
            this.startExitAnim = startExitAnim
        }

        fun setFinishEnterAnim(finishEnterAnim: Int) {
            this.finishEnterAnim = finishEnterAnim
        }

        fun setFinishExitAnim(finishExitAnim: Int) {
            this.finishExitAnim = finishExitAnim
        }
    }

    lateinit var rootView: View

    /**
     * Status bar icon mode: true dark icons on a light bar, false light icons, null leaves it.
     * Subclasses give it under one of these names; getLightStatusBar reads them in turn.
     */
    protected open val statusBarDarkFont: Boolean? = null

    protected open val enabledFlag: Boolean? = null

    protected open val isSearchEnabled: Boolean? = null

    protected open fun getLightStatusBar(): Boolean? = statusBarDarkFont ?: enabledFlag ?: isSearchEnabled

    /**
     * 获取activity的utils
     */
    val utils: ActivityDelegate by lazy {
        // Created on first access, from onSetup or the first touch event. Swipe-back and drawer
        // flags are read only once, at that point.
        ActivityDelegate(this, isSwipeBackEnabled(), isDrawerEnabled())
    }

    /**
     * 设置context的上下文包装器
     */
    var contextWrapper = ContextDelegate()

    open fun onSetup(utils: ActivityDelegate) {
        utils.setup()
    }

    open fun initWindow() {
        if (isTranslucentStatusBar()) {
            makeStatusBarTransparent()
        }
    }

    protected fun applyLightStatusBar(lightStatusBar: Boolean?) {
        if (lightStatusBar == null) {
            return
        }
        BarUtils.setStatusBarLightMode(this, lightStatusBar)
    }

    /**
     * 透明状态栏
     */
    protected fun makeStatusBarTransparent() {
        // Does nothing below KitKat. KitKat uses a translucent flag. Lollipop and up let content
        // draw under a transparent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // contextWrapper is a field initializer, so it already exists when the framework calls
        // this.
        super.attachBaseContext(contextWrapper.wrap(newBase))
    }

    /**
     * 分发触摸事件，先交由utils处理
     *
     * @param ev 手势对象
     * @return 是否处理拦截事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // utils sees every touch before the view hierarchy does.
        utils.dispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * finish having animation
     */
    override fun finish() {
        super.finish()
        // Must follow finish() to replace the closing transition.
        overridePendingTransition(finishEnterAnim, finishExitAnim)
    }

    /**
     * 软件盘高度变化监听
     * the default implement is distribute the msg to all children fragment
     */
    override fun onKeyboardHeightChanged(height: Int) {
        // Only reaches fragments directly in supportFragmentManager, not nested child fragments.
        supportFragmentManager.fragments.forEach {
            val listener = it as? KeyboardHelper.KeyboardListener
            listener?.onKeyboardHeightChanged(height)
        }
        applyBottomPadding(height)
    }

    /**
     * Called with each keyboard height, after the fragments; 0 once the keyboard is hidden.
     */
    open fun applyBottomPadding(bottom: Int) {
    }

    /**
     * The content view is set before window and setup work. Saved state is restored last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        if (isLockPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initWindow()
        onSetup(utils)
        if (isKeyboardListenerEnabled()) {
            KeyboardHelper.register(this, this)
        }
        restore(savedInstanceState)
        initView(savedInstanceState)
        init(savedInstanceState)
        initData(savedInstanceState)
        onPrepare(savedInstanceState)
    }

    /**
     * Setup, once the content view, window and delegate are ready. Subclasses override one of
     * restore, initView, init, initData or onPrepare; onCreate runs each in that order.
     */
    override fun restore(saved: Bundle?) {
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun init(savedInstanceState: Bundle?) {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun onPrepare(savedInstanceState: Bundle?) {
    }

    /**
     * Layout of the content view. Subclasses give it as getLayoutId, getId or getLayoutRes; each
     * defaults to the next.
     */
    open fun getLayoutId(): Int = getId()

    override fun getId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    override fun onDestroy() {
        // Unregisters before utils is released and before the base teardown.
        KeyboardHelper.unregister(this)
        utils.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar appearance is reapplied when returning. A null
        // value leaves it unchanged.
        applyLightStatusBar(getLightStatusBar())
    }

    open fun isSwipeBackEnabled(): Boolean {
        return false
    }

    open fun isLockPortrait(): Boolean {
        return true
    }

    open fun isDrawerEnabled(): Boolean {
        return false
    }

    /**
     * Whether keyboard height changes reach onKeyboardHeightChanged; also named isKeyboardEnabled.
     */
    open fun isKeyboardListenerEnabled(): Boolean = isKeyboardEnabled()

    open fun isKeyboardEnabled(): Boolean = true

    /**
     * Whether the content draws under a transparent status bar.
     */
    open fun isTranslucentStatusBar(): Boolean = true

    open fun initContentView() {
        // With a null parent, the root's layout_ attributes from XML are ignored.
        rootView = layoutInflater.inflate(getLayoutId(), null)
        setContentView(rootView)
    }

    /**
     * start activity with animation
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        overridePendingTransition(startEnterAnim, startExitAnim)
    }
}
