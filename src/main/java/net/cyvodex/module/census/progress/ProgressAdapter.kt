/*
 * Fills each progress row with a fixed name and progress text, no matter what the item string is.
 * It uses the same row layout as NotFinishedAdapter.
 */
package net.cyvodex.module.census.progress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R

class ProgressAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.census_item_progress
) {
    /**
     * The one difference from NotFinishedAdapter is that tv_progress_info is hidden in every row
     * here.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder
            .setText(R.id.tv_name, "温州市")
            .setText(R.id.tv_progress, "50")
            .setGone(R.id.tv_progress_info, true)
            .getView<View>(R.id.progressBar)
    }
}
