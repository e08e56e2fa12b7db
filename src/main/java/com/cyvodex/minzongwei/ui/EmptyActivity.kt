/*
 * Shows a placeholder page for a screen named by the launching intent's "NAME" extra. The name
 * becomes the toolbar title and, after a caption, a large centred text added to the layout's
 * content frame. The back arrow behaves like the system back key.
 */
package com.cyvodex.minzongwei.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.setBackArrowInitializer

class EmptyActivity : BaseActivity() {

    override fun initViews(savedInstanceState: Bundle?) {
        // Null when the extra is absent; Kotlin string concatenation then makes the text end with
        // "null".
        val name = intent.getStringExtra("NAME")
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle(name)
        toolbar.setBackArrowInitializer { img ->
            img.setImageResource(R.drawable.ic_arrow_left)
            img.setOnClickListener { onBackPressed() }
        }

        val textView = TextView(this)
        textView.text = "本页面为\n" + name
        textView.gravity = Gravity.CENTER
        textView.textSize = 30f

        // The view is sized to its text, and FrameLayout gravity keeps it in the middle of the
        // frame.
        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER

        val fl_content = findViewById<FrameLayout>(R.id.fl_content)
        fl_content.addView(textView, params)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment_with_bar
    }

    companion object
}
