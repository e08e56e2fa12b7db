package com.cyvodex.module.main.v1.grid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.main.v1.R
import j.b.a.b.z

/**
 * 信众统计
 */
class CensusAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_v1_item_census) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // 拼接各项文字，生成富文本
        val censusCount = z().run {
            // Each summary is two appended strings followed by h(10, true) and e(). The five
            // per-religion blocks repeat this with their own label.
            a("1000")
            a("信众")
            h(10, true)
            e()
        }

        val fojiaoCensusCount = z().run {
            // The two spaces belong to the label and separate it from the value.
            a("佛  ")
            a("- -")
            h(10, true)
            e()
        }

        val daojiaoCensusCount = z().run {
            a("道  ")
            a("- -")
            h(10, true)
            e()
        }

        val tianzhujiaoCensusCount = z().run {
            a("天  ")
            a("- -")
            h(10, true)
            e()
        }

        val yisilanjiaoCensusCount = z().run {
            a("伊  ")
            a("- -")
            h(10, true)
            e()
        }

        val jidujiaoCensusCount = z().run {
            a("基  ")
            a("- -")
            h(10, true)
            e()
        }

        // setText returns the holder, so the chain binds all eight views on the same row.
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
