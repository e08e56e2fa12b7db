/*
 * Fills each row of the place ranking list from one CyteRexBatchsRaw: avatar, name, area with
 * address, religion description and score.
 */
package com.cyvodex.module.inspection.stat.place

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R
import app.binding.loadWithSize

class PlaceScoreAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.statistics_v1_item_place_score) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)
        holder.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress leaves completeName followed by a trailing space.
        holder.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")
        holder.setText(R.id.tv_place_faction, item.religionDesc)
        // A null score is shown as 0.
        holder.setText(R.id.tv_danger_num, "${item.scores ?: 0}")
    }
}
