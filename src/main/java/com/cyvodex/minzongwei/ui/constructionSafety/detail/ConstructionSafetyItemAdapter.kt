/*
 * Binds each row of a list of strings to one fixed layout. The name, the two-part spanned content
 * and the status label are constants. The status label gets a red background built with a 0.5dp
 * stroke.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.detail

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.selector.StateDrawableBuilder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.colorOf

class ConstructionSafetyItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_construction_safety_item) {

    /**
     * convert passes the item on, but bindItem never reads it, so every row shows the same text.
     */
    override fun convert(helper: BaseViewHolder, item: String) = bindItem(helper, item)

    protected fun bindItem(helper: BaseViewHolder, s: String?) {
        helper.setText(R.id.tv_name, "主殿")
        helper.setText(R.id.tv_content, SpanUtils().run {
            append("C级   ")
            append("木结构 1300平")
            create()
        })
        helper.getView<TextView>(R.id.tv_status).apply {
            // A new background drawable is built on each bind, with the stroke converted from dp
            // to pixels for the device density.
            background = StateDrawableBuilder().run {
                setEnabledColor(colorOf(R.color.red_FF4C52))
                setStrokeWidth(SizeUtils.dp2px(0.5f))
                createDrawable()
            }
            this.text = "待整改"
        }
    }
}
