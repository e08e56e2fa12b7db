/*
 * Binds each CyteRexBatchsRaw to one item_place_inspect_batch row. The row shows a date range, a
 * score and three counts, for pending, passed and failed items, and each count gets its own
 * colour.
 */
package com.cyvodex.minzongwei.ui.place.inspect.batch

import android.graphics.Color
import com.blankj.utilcode.util.n
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw

/**
 * 例月检查Adapter
 */
class PlaceInspectBatchAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.item_place_inspect_batch) {

    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) {
        // A null date becomes an empty string instead of failing. For example, a batch with only
        // date2 set shows " - " followed by the end date.
        val startTime = item.date1?.formatDate("yyyy-MM-dd").orEmpty()
        val endTime = item.date2?.formatDate("yyyy-MM-dd").orEmpty()
        // Both dates use the yyyy-MM-dd pattern, and the separator is always shown, even when both
        // dates are empty.
        helper.setText(R.id.tv_place_inspect_date, "$startTime - $endTime")
        // A null score is shown as 0, the same default the three counts below use.
        helper.setText(R.id.tv_place_score, (item.scores ?: 0).toString())

        // 待查
        helper.setText(R.id.tv_wait_check_num, n().a("待查")
                .a((item.notCheckedItemCount ?: 0).toString()).a(Color.parseColor("#00AFFF"))
                .a("项").a())
        // 合格
        helper.setText(R.id.tv_qualified_num, n().a("合格")
                .a((item.passedItemCount ?: 0).toString()).a(Color.parseColor("#15BC55"))
                .a("项").a())
        // 不合格
        helper.setText(R.id.tv_un_qualified_num, n().a("不合格")
                .a((item.notPassedItemCount ?: 0).toString()).a(Color.parseColor("#FF5E5E"))
                .a("项").a())
    }

}
