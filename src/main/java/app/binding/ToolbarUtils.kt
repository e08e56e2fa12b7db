@file:JvmName("ToolbarUtils")

package app.binding

import androidx.fragment.app.FragmentManager
import com.cyvodex.app.base.R
import com.cyvodex.app.base.ui.EasyToolbar
import app.dialog.select.PromptDialogFragment
import j.b.a.b.g

/**
 * 配置关闭图标动作
 */
fun setupCloseAction(toolbar: EasyToolbar, manager: FragmentManager, callback: () -> Unit) {
    toolbar.setupImageView {
        val layoutParams = it.layoutParams
        // Icon width follows the toolbar child height, reduced by the value g.c gives for 12.
        layoutParams.width = toolbar.getChildViewHeight() - g.c(12.toFloat())
        it.layoutParams = layoutParams
        it.setImageResource(R.drawable.ic_toolbar_close)
        it.setOnSingleClickListener {
            // callback goes to the prompt dialog instead of running directly on the click.
            PromptDialogFragment.show(manager) { callback.invoke() }
        }
    }
}
