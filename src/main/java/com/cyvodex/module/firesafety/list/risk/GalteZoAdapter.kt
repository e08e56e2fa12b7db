/*
 * Shows one ranking row per KPIRankByProblemsRaw, with a name, colored count labels, an optional
 * count and a stacked progress bar, all driven by the integer mode held in type. setNewInstance
 * sorts the list in place with the comparator for that mode, then reverses it so higher counts
 * come first. setType changes the mode and sends the current data back through setNewInstance
 * before redrawing, so row order and row rendering use the same mode.
 */
package com.cyvodex.module.firesafety.list.risk

import app.binding.getColor
import com.blankj.utilcode.util.SpanUtils
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw
import com.cyvodex.module.firesafety.R

/**
 * type defaults to 7, which sorts by total and, in convert, shows every label and the full
 * three-color bar.
 */
class GalteZoAdapter(
    private var type: Int = 7
) : BaseQuickAdapter<KPIRankByProblemsRaw, BaseViewHolder>(R.layout.fs_item_risk_rank) {

    /**
     * Order depends on type, so sorting must run again; data is the adapter's own list, so it is
     * re-sorted and re-reversed in place.
     */
    fun setType(type: Int) {
        this.type = type
        setNewInstance(data)
        notifyDataSetChanged()
    }

    /**
     * Null counts count as 0. Example: not-passed 2, rechecked-not-passed 1, waiting 3 and passed
     * 4 give pendingRectificationed 3, pendingRechecked 3, pending 6 and total 10.
     */
    override fun convert(holder: BaseViewHolder, item: KPIRankByProblemsRaw) {
        val pendingRectificationed = (item.cyteRexBatchNotPassedItems ?: 0)
            .plus(item.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
        val pendingRechecked = (item.cyteRexBatchWaitingForRecheckItems ?: 0)
        val recheckPassed = (item.cyteRexBatchRecheckedAndPassedItems ?: 0)
        val pending = pendingRectificationed.plus(pendingRechecked)
        val total = pending.plus(recheckPassed)
        val waitReorganization = SpanUtils().append("待整改：")
            .append(pendingRectificationed.toString())
            .setForegroundColor(getColor(R.color.red_FF4C52)).create()
        // All three labels are hidden first, and the when below shows again only the ones the mode
        // needs, so a reused view holder never keeps labels from an earlier row or mode.
        holder.setText(R.id.tv_wait_reorganization, waitReorganization)
            .setGone(R.id.tv_wait_reorganization, true)
        val waitRecheck = SpanUtils().append("待复核：")
            .append(pendingRechecked.toString())
            .setForegroundColor(getColor(R.color.yellow_FFC800)).create()
        holder.setText(R.id.tv_wait_recheck, waitRecheck)
            .setGone(R.id.tv_wait_recheck, true)
        val recheckPassedTxt = SpanUtils().append("已整改：")
            .append(recheckPassed.toString())
            .setForegroundColor(getColor(R.color.green_00C145)).create()
        holder.setText(R.id.tv_recheck_passed, recheckPassedTxt)
            .setVisible(R.id.tv_recheck_passed, false)
        // Modes 1, 2 and 4 each show one label and no count. Mode 3 shows both pending labels with
        // pending as the count. Any other value, including 7, shows all labels with total as the
        // count.
        when (type) {
            1 -> {
                holder.setVisible(R.id.tv_wait_reorganization, true)
                holder.setVisible(R.id.tv_count, false)
            }

            2 -> {
                holder.setVisible(R.id.tv_wait_recheck, true)
                holder.setVisible(R.id.tv_count, false)
            }

            3 -> {
                holder.setVisible(R.id.tv_wait_reorganization, true)
                holder.setVisible(R.id.tv_wait_recheck, true)
                holder.setVisible(R.id.tv_count, true)
                holder.setText(R.id.tv_count, pending.toString())
            }

            4 -> {
                holder.setVisible(R.id.tv_recheck_passed, true)
                holder.setVisible(R.id.tv_count, false)
            }

            else -> {
                holder.setVisible(R.id.tv_wait_reorganization, true)
                holder.setVisible(R.id.tv_wait_recheck, true)
                holder.setVisible(R.id.tv_recheck_passed, true)
                holder.setVisible(R.id.tv_count, true)
                holder.setText(R.id.tv_count, total.toString())
            }
        }
        val pBar = holder.setText(R.id.tv_name, item.nickname)
            .getView<RoundCornerProgressBar>(R.id.progressBar)
        // The maximum is total in every mode, so mode 1 with the example numbers fills 3 of 10.
        pBar.max = total.toFloat()
        when (type) {
            7, 3 -> {
                // In mode 7 with a nonzero total, the green background stands for passed items:
                // with the example, red fills 0 to 3, yellow fills 3 to 6, and green shows the
                // remaining 4. Mode 3 uses gray instead.
                val bg = if (type == 7 && total != 0) R.color.green_15BC55 else R.color.gray_F2
                pBar.progressBackgroundColor = getColor(bg)
                pBar.progressColor = getColor(R.color.red_FF4C52)
                pBar.secondaryProgressColor = getColor(R.color.yellow_FFC800)
                pBar.progress = pendingRectificationed.toFloat()
                pBar.secondaryProgress = pendingRectificationed.toFloat() + pendingRechecked
            }

            1 -> {
                pBar.progress = pendingRectificationed.toFloat()
                // Clearing secondaryProgress keeps a yellow segment set for another mode from
                // showing on a reused bar.
                pBar.secondaryProgress = .0f
                pBar.progressBackgroundColor = getColor(R.color.gray_F2)
                pBar.progressColor = getColor(R.color.red_FF4C52)
            }

            2 -> {
                pBar.progressBackgroundColor = getColor(R.color.gray_F2)
                pBar.progressColor = getColor(R.color.yellow_FFC800)
                pBar.progress = pendingRechecked.toFloat()
                pBar.secondaryProgress = .0f
            }

            4 -> {
                pBar.progress = recheckPassed.toFloat()
                pBar.secondaryProgress = .0f
                pBar.progressBackgroundColor = getColor(R.color.gray_F2)
                pBar.progressColor = getColor(R.color.green_15BC55)
            }
        }
    }

    override fun setNewInstance(list: MutableList<KPIRankByProblemsRaw>?) {
        when (type) {
            7 -> if (list != null && list.size > 1) {
                list.sortWith(TotalComparator())
            }

            1 -> if (list != null && list.size > 1) {
                list.sortWith(WaitReorganizationComparator())
            }

            2 -> if (list != null && list.size > 1) {
                list.sortWith(WaitRecheckComparator())
            }

            3 -> if (list != null && list.size > 1) {
                list.sortWith(PendingTotalComparator())
            }

            4 -> if (list != null && list.size > 1) {
                list.sortWith(RecheckPassedComparator())
            }
        }
        // The comparators sort in ascending order, so reversing gives descending order. Null lists
        // and lists of one element are not sorted. A type with no comparator only reverses the
        // list, so each setType call with that type flips the current order.
        list?.reverse()
        super.setNewInstance(list)
    }
}
