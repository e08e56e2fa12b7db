/*
 * Binds each group item to a list row. The row text is bold when the name's leading number is in a
 * fixed set, or when the item matches the adapter's highlighted level-2 id. A matching item is
 * also shown in orange. The item's status code then shows exactly one of these: an icon, a red or
 * orange outlined label, or a completion marker. All three status views are hidden at the start of
 * each bind, so a recycled row never keeps the previous row's marker.
 */
package com.cyvodex.module.firesafety.place.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexGroupItem
import com.cyvodex.module.firesafety.R
import androidx.core.content.ContextCompat
import app.binding.getColor
import com.blankj.utilcode.util.SizeUtils
import ui.selector.StateDrawableBuilder
import java.util.regex.Pattern

/**
 * Mutable, but a change only shows on rows bound after it is made.
 */
class IndicatorAdapter(var indicatorLevel2Id: String? = null) :
    BaseQuickAdapter<CyteRexGroupItem, BaseViewHolder>(R.layout.bs_item_problem_solve, null) {
    companion object {
        /**
         * Leading numbers whose rows are always bold.
         */
        val boldLevels = arrayOf(4, 6, 7, 9, 10, 11, 15)
    }

    override fun convert(helper: BaseViewHolder, item: CyteRexGroupItem) {
        val name = item.name ?: ""
        // matches() must cover the whole name, so the lazy tail still runs to the end. "7.Exits"
        // yields group "7" and is bold. "7 Exits" has no dot, does not match, and is not bold. A
        // name with a line break also fails, because "." excludes newlines by default.
        val matcher = with(Pattern.compile("^(\\d+)\\..*?")) { this.matcher(name) }
        // 判断是否添加粗体标志
        val shouldBold = if (matcher.matches()) {
            // A number too large for Int gives null, which falls back to 0. Since 0 is not in the
            // list, the row is not bold.
            val level2 = matcher.group(1).toIntOrNull()
            boldLevels.contains(level2 ?: 0)
        } else false

        // The highlighted item is bold whatever its number.
        helper.getView<TextView>(R.id.tv_problem_content).paint.isFakeBoldText = shouldBold || item.indicatorLevel2_ID == indicatorLevel2Id

        helper.setTextColor(
            R.id.tv_problem_content,
            getColor(if (item.indicatorLevel2_ID == this.indicatorLevel2Id) R.color.orange_FE9936 else R.color.text_color_title)
        )


        helper.apply {
            setText(R.id.tv_problem_content, item.name)
                .setGone(R.id.iv_status, true)
                .setGone(R.id.tv_reorganize_status, true)
                .setGone(R.id.tv_check_complete, true)

            // Codes 4 and 64 share one label. Any code not listed leaves every status view hidden.
            when (item.status) {
                // qualified
                1 -> {
                    val qualifiedDrawable = ContextCompat.getDrawable(context, R.drawable.inf_ic_risk_qualified)
                    setImageDrawable(R.id.iv_status, qualifiedDrawable)
                    setVisible(R.id.iv_status, true)
                }
                // waiting for rectification
                4,
                64 -> {
                    setVisible(R.id.tv_reorganize_status, true)
                    getView<TextView>(R.id.tv_reorganize_status).run {
                        text = "待整改"
                        setTextColor(getColor(R.color.red_FF4C52))
                        // Draws a 0.5dp outline, converted to pixels, in the same red as the text.
                        setBackground(StateDrawableBuilder().run {
                            setEnabledStrokeColor(getColor(R.color.red_FF4C52))
                            setStrokeWidth(SizeUtils.dp2px(0.5f))
                            createDrawable()
                        })
                    }
                }
                // waiting for acceptance
                16 -> {
                    setVisible(R.id.tv_reorganize_status, true)
                    getView<TextView>(R.id.tv_reorganize_status).run {
                        text = "待验收"
                        setTextColor(getColor(R.color.orange_FE9936))
                        setBackground(StateDrawableBuilder().run {
                            setEnabledStrokeColor(getColor(R.color.orange_FE9936))
                            setStrokeWidth(SizeUtils.dp2px(0.5f))
                            createDrawable()
                        })
                    }
                }
                // check completed
                32 -> {
                    setVisible(R.id.tv_check_complete, true)
                }
            }
        }

    }
}
