/*
 * Renders one row per religion with an icon, a name, a percentage text and an arc progress.
 */
package net.cyvodex.module.census.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.cyvodex.module.census.R
import net.cyvodex.module.census.view.ArcProgress

class ReligionCensusAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.census_item_religion) {
    private val icons = listOf(
        R.drawable.census_ic_fojiao,
        R.drawable.census_ic_daojiao,
        R.drawable.census_ic_jidujiao,
        R.drawable.census_ic_tianzhujiao,
        R.drawable.census_ic_yisilanjiao
    )
    private val names = listOf("佛教", "道教", "基督教", "天主教", "伊斯兰教")
    
    init {
        // Registers tv_edit so that taps on it reach the child click listener set by the fragment.
        addChildClickViewIds(R.id.tv_edit)
    }
    
    override fun convert(holder: BaseViewHolder, item: String) {
        // The icon and name come from the row position, not from the item. Only positions 0 to 4
        // have entries; for example, row 2 gets the third icon and name. The percentage text and
        // the arc value are fixed.
        holder.setImageResource(R.id.iv_icon, icons[holder.adapterPosition])
            .setText(R.id.tv_name, names[holder.adapterPosition])
            .setText(R.id.tv_progress, "60%")
            .getView<ArcProgress>(R.id.arcProgress)
            .progress = 50F
    }
}
