package com.cyvodex.minzongwei.ui.constructionSafety.detail

import android.widget.TextView
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.framework.app.view.easy.DrawableShape
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.colorOf

class ConstructionSafetyItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_construction_safety_item) {

    /**
     * item may be null; bindItem accepts a nullable value.
     */
    override fun convert(helper: BaseViewHolder, item: String?) = bindItem(helper, item)

    protected fun bindItem(helper: BaseViewHolder, s: String?) {
        helper.setText(R.id.tv_name, "主殿")
        helper.setText(R.id.tv_content, SpanUtils().run {
            a("C级   ")
            a("木结构 1300平")
            a()
        })
        helper.getView<TextView>(R.id.tv_status).apply {
            // A new drawable is built on every bind, so rows never share one background instance.
            background = DrawableShape.Builder().run {
                setSolidColor(colorOf(R.color.red_FF4C52))
                setStrokeWidth(d_2.a(0.5f))
                build()
            }
            this.text = "待整改"
        }
    }
}
