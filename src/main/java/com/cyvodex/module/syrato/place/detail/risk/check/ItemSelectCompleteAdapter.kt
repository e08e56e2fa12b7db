/*
 * Displays a read-only list of chosen options in the same row layout as the selectable list. Each
 * row's indicator is drawn selected and disabled, next to the item's name and description.
 */
package com.cyvodex.module.syrato.place.detail.risk.check

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.SelectItem
import com.cyvodex.module.syrato.R

class ItemSelectCompleteAdapter : BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.bs_item_construction_risk_level) {

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        holder.getView<View>(R.id.iv_level).isEnabled = false
        holder.getView<View>(R.id.iv_level).isSelected = true
        holder.setText(R.id.tv_level, item.name)
        holder.setText(R.id.tv_content, item.desc)
    }

}
