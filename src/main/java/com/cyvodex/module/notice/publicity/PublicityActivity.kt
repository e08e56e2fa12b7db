/*
 * Sets up a publicity entry screen: a toolbar whose left icon goes back, and an image that opens
 * the publicity overview when tapped.
 */
package com.cyvodex.module.notice.publicity

import android.os.Bundle
import android.widget.ImageView
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.publicity.overview.PublicityOverViewActivity
import net.cyvodex.lib.base.BaseActivity

class PublicityActivity : BaseActivity() {

    override fun getId(): Int = R.layout.notice_activity_publicity
    override fun restore(bundle: Bundle?) {
        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("公示")
            leftIcon { iv ->
                iv.setImageResource(R.drawable.notice_ic_arrow_left)
                iv.setOnClickListener { onBackPressed() }
            }
        }

        // 打开公示概览页面
        findViewById<ImageView>(R.id.tv_uncheck_place).setOnClickListener {
            // Only a context is passed; the overview builds its own starting filter from the
            // current organization.
            PublicityOverViewActivity.start(this)
        }
    }
}
