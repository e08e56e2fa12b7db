/*
 * Binds place inspection records into list rows and picks each row's layout from the adapter-wide
 * itemType, not from the item. convert fills in the avatar, name and address first. It then fills
 * the count fields: layout 1 shows pending, passed and hazard counts plus a score, while layout 2
 * shows rectification counts chosen by the raw status. Last, it sets a status light icon.
 */
package com.cyvodex.module.inspection.list.risk

import android.widget.ImageView

import app.binding.getColor
import app.binding.loadWithSize
import com.blankj.utilcode.util.SpanUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R

/**
 * Only types 1 and 2 get layouts in init, so itemType should be one of them; because it is a var,
 * a later change applies to every row bound afterwards.
 */
class InspectionPlaceSafelyRiskAdapter(
    var itemType: Int
) : BaseMultiItemQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(null) {
    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) {
        //状态为空时按 8 处理
        val inspectionState: Int = item.status ?: 8
        //加载场所头像
        helper.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)
        //名字 地址
        helper.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress becomes an empty string, so the text then ends with the separating
        // space after completeName.
        helper.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")
        //判断显示什么
        when (getItemViewType(helper.adapterPosition)) {
            1 -> {
                // SpanUtils applies setForegroundColor to the last appended segment, so only the
                // number is coloured and the label keeps the default text colour.
                helper.setText(
                    R.id.tv_wait_inspect_num,
                    SpanUtils()
                        .append("待查项 ")
                        .append("${item.notCheckedItemCount ?: 0}")
                        .setForegroundColor(getColor(R.color.inspection_text_color_blue_00AFFF))
                        .create()
                )
                helper.setText(
                    R.id.tv_qualified_num,
                    SpanUtils()
                        .append("合格项 ")
                        .append("${item.passedItemCount ?: 0}")
                        .setForegroundColor(getColor(R.color.inspection_text_color_green_00C33D))
                        .create()
                )
                helper.setText(
                    R.id.tv_un_qualified_num,
                    SpanUtils()
                        .append("隐患项 ")
                        .append("${item.notPassedItemCount ?: 0}")
                        .setForegroundColor(getColor(R.color.inspection_text_color_red_FF4C52))
                        .create()
                )
                // A null score is shown as 0.
                helper.setText(R.id.tv_score, "${if (item.scores == null) 0 else item.scores}")
            }
            else -> {
                // This matches the raw status, so a null status takes the else branch here, unlike the
                // icon below where null counts as 8.
                when (item.status) {
                    1 -> {
                        // The rectified count appears only when it is above zero; for example, 0
                        // or null clears the field instead of showing "已整改 0".
                        if ((item.passedItemCount ?: 0) > 0) {
                            helper.setText(
                                R.id.tv_qualified_num,
                                SpanUtils()
                                    .append("已整改 ")
                                    .append("${item.passedItemCount ?: 0}")
                                    .setForegroundColor(getColor(R.color.inspection_text_color_green_00C33D))
                                    .create()
                            )
                        } else helper.setText(R.id.tv_qualified_num, null)
                        // Rows are reused, so setting null clears any text left over from an item
                        // bound earlier.
                        helper.setText(R.id.tv_un_qualified_num, null)

                    }
                    4 -> {
                        // Unlike status 1, both counts are shown here even when they are zero.
                        helper.setText(
                            R.id.tv_qualified_num,
                            SpanUtils()
                                .append("已整改 ")
                                .append("${item.passedItemCount ?: 0}")
                                .setForegroundColor(getColor(R.color.inspection_text_color_green_00C33D))
                                .create()
                        )
                        helper.setText(
                            R.id.tv_un_qualified_num,
                            SpanUtils()
                                .append("待整改 ")
                                .append("${item.notPassedItemCount ?: 0}")
                                .setForegroundColor(getColor(R.color.inspection_text_color_red_FF4C52))
                                .create()
                        )
                    }
                    else -> {
                        // Any other status, including null, clears both fields.
                        helper.setText(R.id.tv_qualified_num, null)
                        helper.setText(R.id.tv_un_qualified_num, null)
                    }
                }

            }
        }
        //icon
        helper.getView<ImageView>(R.id.iv_waring).setImageResource(
            when (inspectionState) {
                // Status 1 gives the passed light, and status 8 or a null status gives the default
                // light. Any other value, 4 included, gives the warning light.
                1 -> R.drawable.inspection_ic_light_passed
                8 -> R.drawable.inspection_ic_light_default
                else -> R.drawable.inspection_ic_light_warning
            }
        )
    }

    init {
        addItemType(1, R.layout.inspection_item_place_fire_safety)
        addItemType(2, R.layout.inspection_item_place_building_safety)

    }

    /**
     * Returns the constructor's type for every position and ignores the item itself.
     */
    override fun getDefItemViewType(position: Int): Int {
        return itemType
    }
}
