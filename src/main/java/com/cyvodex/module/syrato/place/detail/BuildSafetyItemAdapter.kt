/*
 * Binds building rows that show a name, an optional risk-level label, info text and a colored
 * status badge. The risk-level labels come from the "RiskLevelCodes" dictionary entry, parsed from
 * JSON once on first use. If parsing throws, the list stays null and no label is ever shown.
 * setNewInstance measures every building name before passing the list to the base adapter, so
 * convert can give each name column the same width.
 */
package com.cyvodex.module.syrato.place.detail

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.model.entity.SelectItem
import app.binding.getColor
import app.common.callback.store.DictConfigManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import app.mapper.state.font.FontScale
import com.cyvodex.module.syrato.R
import ui.selector.StateDrawableBuilder
import kotlin.math.min

class BuildSafetyItemAdapter :
    BaseQuickAdapter<CyteRexBuilding, BaseViewHolder>(R.layout.bs_item_building_simple_) {

    private val riskLevelCodes by lazy {
        val conf = DictConfigManager.getManager().get("RiskLevelCodes")
        try {
            Gson().fromJson(conf, Array<SelectItem>::class.java).toList()
        } catch (e: Exception) {
            //如果解析出错，打印字符
            LogUtils.e("string to list error\n${conf}")
            null
        }
    }

    /**
     * Name-column width in pixels, shared by all rows and set in setNewInstance before binding.
     */
    private var itemWidth = 0

    override fun convert(holder: BaseViewHolder, building: CyteRexBuilding) {
        // item width
        holder.getView<View>(R.id.tv_name).run {
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.width = itemWidth
            layoutParams = lp
        }
        holder.setText(R.id.tv_name, building.buildingName)
        val codes = riskLevelCodes
        val riskLevelCode = building.riskLevelCode
        // Hidden first because a recycled holder may still show an earlier row's label. Only a
        // matching code with a non-blank name shows it again.
        holder.setVisible(R.id.tv_risk, false)
        if (codes != null && riskLevelCode != null) {
            val level = riskLevelCode.toInt()
            // If several entries share the code, the last match sets the text.
            codes.forEach {
                if (it.code == level) {
                    holder.setVisible(R.id.tv_risk, !it.name.isNullOrBlank())
                    holder.setText(R.id.tv_risk, it.name)
                }
            }
        }
        holder.setText(R.id.tv_content, building.buildingInfos.orEmpty())

        //handle rect status
        var color = getColor(R.color.inb_text_color_green_15BC55)
        var text = ""
        when (building.status) {
            4 -> {
                color = getColor(R.color.inb_text_color_red_FF4C52)
                text = "待整改"
            }

            64 -> {
                color = getColor(R.color.inb_text_color_red_FF4C52)
                text = "未通过"
            }

            16 -> {
                color = getColor(R.color.inb_text_color_orange_FE9936)
                text = "待验收"
            }

            32 -> {
                color = getColor(R.color.inb_text_color_green_15BC55)
                text = "已整改"
            }
        }
        val statusView = holder.getView<TextView>(R.id.tv_status)
        statusView.text = text
        // Outline only, in the status color, 0.5dp wide.
        statusView.background = StateDrawableBuilder().apply {
            enabledStrokeColor = color
            strokeWidth = SizeUtils.dp2px(0.5f)
        }.createDrawable()
        statusView.setTextColor(color)
        statusView.text = text
    }

    override fun setNewInstance(list: MutableList<CyteRexBuilding>?) {
        val paint = Paint()
        // Names are measured at 16sp times the app's font scale.
        paint.textSize = SizeUtils.sp2px(16f) * FontScale.instance.getScale()
        //获取最长的text
        itemWidth = SizeUtils.dp2px(60f)
        list?.forEach {
            it.buildingName?.let { name ->
                val width = paint.measureText(name)
                if (width > itemWidth) {
                    itemWidth = width.toInt()
                }
            }
        }
        // The result is the longest name clamped between 60dp and 120dp, plus 16dp. At 3 px/dp, a
        // 200px name gives max(180, 200) = 200, then min(200, 360) = 200, then 200 + 48 = 248px.
        itemWidth = min(itemWidth, SizeUtils.dp2px(120f)) + SizeUtils.dp2px(16f)
        //最大是 60-120dp

        super.setNewInstance(list)
    }
}
