/*
 * Binds one place row: image, name and location, then rectified and pending item counts whose
 * visibility depends on the status code, and a warning icon chosen from the item counts. Every
 * branch sets or clears both count views, so a recycled row never keeps text from a place bound
 * earlier.
 */
package com.cyvodex.module.syrato.list.place

import android.widget.ImageView
import app.binding.getColor
import app.binding.loadWithSize
import app.binding.setColorIfPositive
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.syrato.R

class PlaceAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(
    R.layout.bs_item_place
) {
    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) {
        val status = item.status

        helper.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)
        helper.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress becomes empty, leaving completeName followed by a trailing space.
        helper.setText(R.id.tv_place_local, item.completeName + " " + (item.placeAddress ?: ""))

        // Status 1 shows only the rectified count, and only when it is positive; status 4 always
        // shows both counts; any other status clears both.
        when (status) {
            1 -> {
                // Set to null rather than left alone, because the view may still hold a count from
                // a previously bound row.
                helper.setText(R.id.tv_not_pass_count, null)
                // A null passedItemCount counts as 0, so null or 0 clears the rectified text.
                if ((item.passedItemCount ?: 0) <= 0) {
                    helper.setText(R.id.tv_recheck_score, null)
                } else {
                    val green = SpanUtils()
                    green.append("已整改 ")
                    green.append((item.passedItemCount ?: 0).toString())
                    green.setColorIfPositive(item.passedItemCount, getColor(R.color.green_00C33D))
                    helper.setText(R.id.tv_recheck_score, green.create())
                }
            }

            // Unlike status 1, zero counts are still shown here, e.g. "待整改 0".
            4 -> {
                val green = SpanUtils()
                green.append("已整改 ")
                green.append((item.passedItemCount ?: 0).toString())
                green.setColorIfPositive(item.passedItemCount, getColor(R.color.green_00C33D))
                helper.setText(R.id.tv_recheck_score, green.create())

                val red = SpanUtils()
                red.append("待整改 ")
                red.append((item.notPassedItemCount ?: 0).toString())
                red.setColorIfPositive(item.notPassedItemCount, getColor(R.color.red_FF4C52))
                helper.setText(R.id.tv_not_pass_count, red.create())
            }

            else -> {
                helper.setText(R.id.tv_recheck_score, null)
                helper.setText(R.id.tv_not_pass_count, null)
            }
        }

        // Precedence is not-passed over not-checked over passed, with nulls counted as 0; e.g.
        // notPassed 0 and notChecked 2 give the default icon.
        val warningIcon = when {
            (item.notPassedItemCount ?: 0) > 0 -> R.drawable.inspection_ic_light_warning
            (item.notCheckedItemCount ?: 0) > 0 -> R.drawable.inspection_ic_light_default
            else -> R.drawable.inspection_ic_light_passed
        }
        helper.setImageResource(R.id.iv_waring, warningIcon)
    }
}
