/*
 * Shows a compact religion row. The icon comes from the row position, and the progress text is the
 * bound item string itself.
 */
package net.cyvodex.module.census.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R

class ReligionSimpleAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.census_item_religion_simple
) {
    /**
     * Same five icons in the same order as ReligionOverviewAdapter, looked up by adapterPosition
     * in convert.
     */
    val iconIds = listOf(
        R.drawable.census_ic_fojiao,
        R.drawable.census_ic_daojiao,
        R.drawable.census_ic_jidujiao,
        R.drawable.census_ic_tianzhujiao,
        R.drawable.census_ic_yisilanjiao
    )

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.iv_icon, iconIds[holder.adapterPosition])
            .setText(R.id.tv_progress, item)
    }
}
