/*
 * Binds one inspection rule row. The rule name turns bold and takes the primary color when its
 * indicatorLevel2_ID equals the adapter's id, and is otherwise plain gray. The status picks an
 * icon and tint for 4 and 1 and hides the icon for any other value.
 */
package com.cyvodex.minzongwei.ui.place.inspect.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.recyclerview.getColor
import com.cyvodex.minzongwei.extension.setTint
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem

class InspectItemAdapter(private val indicatorLevel2Id: String?)
    : BaseQuickAdapter<CyteRexGroupItem, BaseViewHolder>(R.layout.item_inspect_rule) {

    override fun convert(helper: BaseViewHolder, item: CyteRexGroupItem) {
        helper.setText(R.id.tv_rule, item.name)
        val tvRule = helper.getView<TextView>(R.id.tv_rule)
        // Both branches set boldness and color explicitly because rows are reused. A null adapter
        // id never highlights anything, not even items whose own id is null.
        if (indicatorLevel2Id != null && item.indicatorLevel2_ID == indicatorLevel2Id) {
            tvRule.paint.isFakeBoldText = true
            tvRule.setTextColor(helper.getColor(R.color.colorPrimary))
        } else {
            tvRule.paint.isFakeBoldText = false
            tvRule.setTextColor(helper.getColor(R.color.text_color_gray_77))
        }
        val ivType = helper.getView<ImageView>(R.id.iv_rule_type)

        when (item.status) {
            4 -> { // 有问题
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.ic_problem)
                setTint(ivType, helper.getColor(R.color.red_FF4E57))
            }
            1 -> { // 无问题
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.ic_no_problem)
                setTint(ivType, helper.getColor(R.color.green_16BD55))
            }
            else -> {
                // GONE collapses the icon's space for every status other than 4 or 1.
                ivType.visibility = View.GONE
            }
        }
    }
}
