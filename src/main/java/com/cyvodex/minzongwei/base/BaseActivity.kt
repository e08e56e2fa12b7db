package com.cyvodex.minzongwei.base

import android.os.Bundle
import android.view.View

/**
 * Base of the old version's screens, on the main version's activity base (content view from
 * getLayoutId(), then initView, init and initData). The old screens set themselves up in one of
 * the hooks below, each called once after those, in this order.
 */
abstract class BaseActivity : net.cyvodex.lib.base.BaseActivity() {

    companion object {
        const val TAG = "BaseActivity"
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)
        initViews(savedInstanceState)
        setupViews(savedInstanceState)
        setupView(savedInstanceState)
        setup(savedInstanceState)
        initUi(savedInstanceState)
        onInit(savedInstanceState)
        initFragment(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) {
    }

    open fun setupViews(savedInstanceState: Bundle?) {
    }

    open fun setupView(savedInstanceState: Bundle?) {
    }

    open fun setup(bundle: Bundle?) {
    }

    open fun initUi(savedInstanceState: Bundle?) {
    }

    open fun onInit(savedInstanceState: Bundle?) {
    }

    open fun initFragment(savedInstanceState: Bundle?) {
    }

    override fun getLayoutRes(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = 0

    override fun initWindow() {
        super.initWindow()
        setupStatusBar()
        initStatusBar()
    }

    open fun setupStatusBar() {
    }

    open fun initStatusBar() {
    }

    open fun hasToolbar(): Boolean = true

    fun rootView(): View = rootView

    fun contentView(): View = rootView

    /**
     * Applies the screen's status bar icon mode (getLightStatusBar) now.
     */
    fun applyStatusBarStyle() = applyLightStatusBar(getLightStatusBar())

    /**
     * Click handler of the screen's views; layouts wire it with android:onClick="onWidgetClick".
     */
    open fun onWidgetClick(view: View) {
    }
}
