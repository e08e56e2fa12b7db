/*
 * Shows a screen for switching AppConfig between debug and release mode, and provides a way to
 * open it with a burst of taps. initView checks the radio button that matches AppConfig.isDebug()
 * and shows that mode's server address. The group's listener then writes each later choice back
 * through AppConfig.setDebug. bindDebugTrigger attaches a listener that records tap times in
 * companion state shared by every bound view.
 */
package com.cyvodex.minzongwei.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.config.AppConfig

class DebugActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.debug_toolbar).let { toolbar ->
            toolbar.setTitle("调试")
            toolbar.leftImage {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        if (AppConfig.isDebug()) {
            findViewById<RadioButton>(R.id.debug_env).isChecked = true
            findViewById<TextView>(R.id.debug_ip).text = "https://dev-server.example/api/v1/"
        } else {
            findViewById<RadioButton>(R.id.release_env).isChecked = true
            findViewById<TextView>(R.id.debug_ip).text =
                "http://prod-server.example/api/v1/"
        }

        // The listener is attached only after the starting button is checked, so that initial
        // check never calls AppConfig.setDebug.
        findViewById<RadioGroup>(R.id.debug_rg).let { rg ->
            rg.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    com.cyvodex.pinganzongjiao.R.id.debug_env -> {
                        AppConfig.setDebug(true)
                        findViewById<TextView>(R.id.debug_ip).text = "https://dev-server.example/api/v1/"
                    }

                    com.cyvodex.pinganzongjiao.R.id.release_env -> {
                        AppConfig.setDebug(false)
                        findViewById<TextView>(R.id.debug_ip).text = "http://prod-server.example/api/v1/"
                    }
                }
            }
        }
    }

    companion object {

        private var lastLaunchTime = 0L
        /**
         * Holds the last five tap times with the oldest at index 0. It starts as zeros, so no
         * launch can happen before five taps.
         */
        var tapTimestamps = LongArray(5)
        val tapWindowMillis: Int = 2 * 1000

        fun bindDebugTrigger(view: View, context: Context) {
            view.isClickable = true
            view.setOnClickListener(TapLaunchListener(context))
        }

        private class TapLaunchListener(private val context: Context) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Shifts every entry one slot left, dropping the oldest, to free the last slot for
                // this tap.
                System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.size - 1)
                val currentTime = System.currentTimeMillis()
                tapTimestamps[tapTimestamps.size - 1] = currentTime
                // Example: taps at 0, 400, 800, 1200 and 1900 ms give 1900 - 0 ≤ 2000, so the
                // screen launches. A sixth tap at 2100 passes the window against 400, but 2100 -
                // 1900 is not over 1000, so it is blocked.
                if (tapWindowMillis >= currentTime - tapTimestamps[0] && currentTime - lastLaunchTime > 1000) {
                    lastLaunchTime = currentTime
                    context.startActivity(Intent(context, DebugActivity::class.java))
                }
            }
        }
    }
}
