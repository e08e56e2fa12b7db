/*
 * Binds each CyteRexGroupItem into an item_problem_solve row: convert passes the row to bindItem,
 * which sets the name, a status icon and a completion label, all chosen from item.status.
 */
package com.cyvodex.minzongwei.ui.fireSafety.detail

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem

class FireSafetyAdapter : BaseQuickAdapter<CyteRexGroupItem, BaseViewHolder>(R.layout.item_problem_solve) {

    override fun convert(helper: BaseViewHolder, item: CyteRexGroupItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: CyteRexGroupItem) {
        helper.setText(R.id.tv_problem_content, item.name)
        // Status 1 shows the qualified icon and 4 shows the unqualified one. Any other status
        // clears the image.
        val statusIcon = when (item.status) {
            1 -> R.drawable.ic_risk_qualified
            4 -> R.drawable.ic_risk_un_qualified
            else -> null
        }
        // Clearing the image matters because rows are recycled; without it a reused row would keep
        // the previous item's icon.
        helper.getView<ImageView>(R.id.iv_status).let { if (statusIcon != null) it.setImageResource(statusIcon) else it.setImageDrawable(null) }
        // Only status 32 shows the completion label, and it shows no icon, since 32 falls to the
        // else branch above.
        helper.getView<View>(R.id.tv_check_complete).visibility =
                if (item.status == 32) View.VISIBLE else View.GONE
    }
}
