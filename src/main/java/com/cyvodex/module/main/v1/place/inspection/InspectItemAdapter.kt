/*
 * Binds one rule row: the name is shown bold in the primary color when the item's
 * indicatorLevel2_ID matches the one given, and the type icon's visibility depends on status.
 */
package com.cyvodex.module.main.v1.place.inspection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.module.main.v1.R
import app.binding.getColor

class InspectItemAdapter(
        private val indicatorLevel2Id: String?) :
        BaseQuickAdapter<CyteRexGroupItem, BaseViewHolder>(R.layout.main_v1_item_inspect_rule) {
    override fun convert(holder: BaseViewHolder, item: CyteRexGroupItem) {
        holder.setText(R.id.tv_rule, item.name)
        val ruleTextView = holder.getView<TextView>(R.id.tv_rule)
        // The color and the bold flag are chosen in the same branch, and both are reset in the
        // else branch, because a recycled row may still hold the highlight from an earlier item.
        ruleTextView.setTextColor(getColor(
                if (indicatorLevel2Id != null && item.indicatorLevel2_ID == indicatorLevel2Id) {
                    ruleTextView.paint.isFakeBoldText = true
                    R.color.main_colorPrimary
                } else {
                    ruleTextView.paint.isFakeBoldText = false
                    R.color.main_text_color_des
                }))

        val ruleTypeImageView: ImageView = holder.getView(R.id.iv_rule_type)
        val status = item.status
        // The rule type icon is shown only for status 1 or 4
        if (status == 1 || status == 4) {
            ruleTypeImageView.visibility = View.VISIBLE
        } else {
            ruleTypeImageView.visibility = View.GONE
        }
    }

}
