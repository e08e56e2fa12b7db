/*
 * Binds one inspection item row: its name and a status icon. The name is bold in the primary
 * colour when its indicatorLevel2_ID equals the id given to the adapter. Status 1 shows a green
 * no-problem icon, status 4 a red problem icon, and any other status hides the icon.
 */
package com.cyvodex.module.inspection.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.getColor
import app.binding.tintImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.module.inspection.R

class InspectItemAdapter(private val indicatorLevel2Id: String?) :
    BaseQuickAdapter<CyteRexGroupItem, BaseViewHolder>(R.layout.inm_item_inspect_rule) {

    override fun convert(holder: BaseViewHolder, item: CyteRexGroupItem) {
        holder.setText(R.id.tv_rule, item.name)
        holder.getView<TextView>(R.id.tv_rule).apply {
            val colorRes: Int
            // Both branches set the bold flag and the colour because recycled views keep the
            // previous row's values. A null adapter id never highlights, even for items whose own
            // id is null.
            if (indicatorLevel2Id != null && item.indicatorLevel2_ID == indicatorLevel2Id) {
                paint.isFakeBoldText = true
                colorRes = R.color.colorPrimary
            } else {
                paint.isFakeBoldText = false
                colorRes = R.color.text_color_des
            }
            setTextColor(getColor(colorRes))
        }
        val ivRuleType = holder.getView<ImageView>(R.id.iv_rule_type)
        when(item.status) {
            1 -> {
                ivRuleType.visibility = View.VISIBLE
                ivRuleType.setImageResource(R.drawable.inm_ic_no_problem)
                val colorRes = R.color.green_16BD55
                ivRuleType.tintImageView(getColor(colorRes))
            }
            4 -> {
                ivRuleType.visibility = View.VISIBLE
                ivRuleType.setImageResource(R.drawable.inm_ic_problem)
                val colorRes = R.color.red_FF4E57
                ivRuleType.tintImageView(getColor(colorRes))
            }
            else -> {
                // GONE rather than INVISIBLE, so a row with status 8, for example, leaves no empty
                // space where the icon would be.
                ivRuleType.visibility = View.GONE
            }
        }
    }
}
