/*
 * Lists risk-level options and highlights one. A click on another row stores its position and
 * rebinds every row, and binding marks tv_level selected only on the row at that position.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.risk

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.app.base.model.virtual.RatioButtomItem

/**
 * 风险等级选择 Adapter。
 */
class ItemSelectAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_construction_risk_level) {

    // 当前选中的条目索引位置
    var selectedPosition = 0

    init {
        // 点击时切换选中项（仅当点击的不是当前选中项时更新）
        setOnItemClickListener { _, _, position ->
            if (selectedPosition == position) return@setOnItemClickListener
            selectedPosition = position
            // Rebinding all rows clears the highlight on the previously selected row.
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so a non-null item that isn't a RatioButtomItem throws here, while
        // a null item leaves both texts null.
        bindLevelItem(helper, item as RatioButtomItem?)
    }

    /** 绑定等级条目数据 */
    protected fun bindLevelItem(helper: BaseViewHolder, model: RatioButtomItem?) {
        val tvLevel = helper.getView<TextView>(R.id.tv_level)
        tvLevel.isSelected = selectedPosition == helper.adapterPosition
        tvLevel.text = model?.name

        helper.setText(R.id.tv_content, model?.content)
    }
}
