/*
 * Binds each row of a census list entirely from fixed texts: the item string is never read, so
 * every row shows the same place name, city, total and five per-religion placeholders. Each value
 * is a SpanUtils rich text built from a label and a second part, then set on the holder in one
 * chain.
 */
package com.cyvodex.module.main.v1.grid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.main.v1.R
import com.blankj.utilcode.util.SpanUtils

/**
 * 信众统计
 */
class CensusAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_v1_item_census) {

    /**
     * The item parameter is unused; the number of rows comes only from the adapter's data size.
     */
    override fun convert(holder: BaseViewHolder, item: String) {

        // 拼接各项文字，生成富文本
        val censusCount = SpanUtils().run {
            // Each summary is two appended strings followed by setFontSize(10, true) and create(). The five
            // per-religion blocks repeat this with their own label.
            append("1000")
            append("信众")
            // SpanUtils applies a setter to the most recently appended segment, so only the second
            // part gets size 10 and the first keeps the layout's text size.
            setFontSize(10, true)
            create()
        }

        val fojiaoCensusCount = SpanUtils().run {
            append("佛  ")
            // Each religion line shows its one-character label followed by the same "- -"
            // placeholder rather than a count.
            append("- -")
            setFontSize(10, true)
            create()
        }

        val daojiaoCensusCount = SpanUtils().run {
            append("道  ")
            append("- -")
            setFontSize(10, true)
            create()
        }

        val tianzhujiaoCensusCount = SpanUtils().run {
            append("天  ")
            append("- -")
            setFontSize(10, true)
            create()
        }

        val yisilanjiaoCensusCount = SpanUtils().run {
            append("伊  ")
            append("- -")
            setFontSize(10, true)
            create()
        }

        val jidujiaoCensusCount = SpanUtils().run {
            append("基  ")
            append("- -")
            setFontSize(10, true)
            create()
        }

        // setText returns the holder, which allows the chain; each id must exist in
        // main_v1_item_census.
        holder.setText(R.id.tv_nickname, "骆家庄")
            .setText(R.id.tv_address, "杭州市")
            .setText(R.id.tv_census_count, censusCount)
            .setText(R.id.tv_fojiao, fojiaoCensusCount)
            .setText(R.id.tv_daojiao, daojiaoCensusCount)
            .setText(R.id.tv_tianzhujiao, tianzhujiaoCensusCount)
            .setText(R.id.tv_yisilanjiao, yisilanjiaoCensusCount)
            .setText(R.id.tv_jidujiao, jidujiaoCensusCount)
    }

}
