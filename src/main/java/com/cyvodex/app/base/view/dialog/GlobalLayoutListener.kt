package com.cyvodex.app.base.view.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.BarUtils
import com.cyvodex.app.base.extension.setTopPadding

// Pads the view by the status bar height when it is laid out at the very top of the screen
internal class GlobalLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // location[1] is the on-screen Y of the view's top edge; only exactly zero triggers the
        // padding.
        if (location[1] == 0) {
            view.setTopPadding(BarUtils.getStatusBarHeight())
        }
    }
}
