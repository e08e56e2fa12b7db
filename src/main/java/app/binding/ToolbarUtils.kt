/*
 * Adds a close icon on the left of an EasyToolbar. Its click opens a close prompt through the
 * given FragmentManager and hands the callback to that prompt. The extension and the renamed
 * top-level function both forward to ToolbarUtils.
 */
package app.binding

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.R
import com.cyvodex.app.base.ui.EasyToolbar
import app.dialog.select.PromptDialogFragment

/**
 * Called as ToolbarUtils.setupCloseAction(toolbar, ...) or as toolbar.setupCloseAction(...).
 */
object ToolbarUtils {

    /**
     * 配置关闭图标动作
     */
    @JvmStatic
    fun setupCloseAction(toolbar: EasyToolbar, manager: FragmentManager, callback: () -> Unit) {
        toolbar.addLeftImage {
            // Example: with childViewHeight 144 px on a density-3 screen, 12 dp is 36 px, so the
            // width becomes 108 px.
            val layoutParams = it.layoutParams
            // Icon width follows the toolbar child height, reduced by 12 dp.
            layoutParams.width = toolbar.childViewHeight - SizeUtils.dp2px(12.toFloat())
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.ic_toolbar_close)
            it.setOnSingleClickListener {
                PromptDialogFragment.showCloseWithToolbarPrompt(manager) { callback.invoke() }
            }
        }
    }
}

fun EasyToolbar.setupCloseAction(manager: FragmentManager, callback: () -> Unit) =
    ToolbarUtils.setupCloseAction(this, manager, callback)

/**
 * Renamed because it shares a static signature with the extension above.
 */
@JvmName("setupCloseActionOf")
fun setupCloseAction(toolbar: EasyToolbar, manager: FragmentManager, callback: () -> Unit) =
    ToolbarUtils.setupCloseAction(toolbar, manager, callback)
