/*
 * Fills each distribution row with a fixed place name and a fixed count; the item string is not
 * used.
 */
package net.cyvodex.module.census.distribute

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R

class DistributionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.census_item_distribution) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, "温州市")
            .setText(R.id.tv_count, "11.1万")
            .getView<View>(R.id.progressBar)
    }
}
