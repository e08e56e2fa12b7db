/*
 * Handles a Umeng push-notification click: after the base handling, it logs the intent's "body"
 * extra under the class name.
 */
package com.cyvodex.minzongwei.ui

import android.content.Intent
import android.util.Log
import com.umeng.message.UmengNotifyClickActivity

class CommonPushActivity : UmengNotifyClickActivity() {
    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        Log.i(TAG, body)
    }

    companion object {
        private val TAG = CommonPushActivity::class.java.name
    }
}
