/*
 * Shows a screen with a fixed crash title on the shared toolbar-plus-frame layout, adding no
 * content of its own.
 */
package com.cyvodex.minzongwei.ui

import android.os.Bundle
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity

class CrashActivity : BaseActivity() {
    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle("崩溃界面")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment_with_bar
    }

    companion object
}
