/*
 * Renders each religion row on the home screen. The icon and name are picked by row position, not
 * from the bound item string, and the progress text and arc value are set the same way in every
 * row.
 */
package net.cyvodex.module.census.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R
import net.cyvodex.module.census.view.ArcProgress

class ReligionOverviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.census_item_religion
) {
    /**
     * Indexed by adapterPosition in the same order as names. Each list has five entries, covering
     * positions 0 to 4.
     */
    val iconIds = listOf(
        R.drawable.census_ic_fojiao,
        R.drawable.census_ic_daojiao,
        R.drawable.census_ic_jidujiao,
        R.drawable.census_ic_tianzhujiao,
        R.drawable.census_ic_yisilanjiao
    )

    val names = listOf("佛教", "道教", "基督教", "天主教", "伊斯兰教")

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item string is not read. For example, position 2 gets the third icon and the third
        // name, while tv_edit is hidden, the text is set to 60% and the arc to 50.
        holder.setImageResource(R.id.iv_icon, iconIds[holder.adapterPosition])
            .setText(R.id.tv_name, names[holder.adapterPosition])
            .setGone(R.id.tv_edit, true)
            .setText(R.id.tv_progress, "60%")
            .getView<ArcProgress>(R.id.arcProgress).progress = 50F
    }
}
