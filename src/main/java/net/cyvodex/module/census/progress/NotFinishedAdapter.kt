/*
 * Fills each row of the shared progress layout with a fixed name and progress text. The bound item
 * string is never read, so every row shows the same values.
 */
package net.cyvodex.module.census.progress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R

class NotFinishedAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.census_item_progress
) {
    /**
     * Unlike ProgressAdapter, this leaves tv_progress_info as the layout defines it.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder
            .setText(R.id.tv_name, "温州市")
            .setText(R.id.tv_progress, "50")
            .getView<View>(R.id.progressBar)
    }
}
