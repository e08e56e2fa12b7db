/*
 * Binds each CyteRexBatchsRaw row of the place score list into inspection_item_place_score,
 * filling the image, nickname, location, religionDesc and score views as each row is shown.
 */
package com.cyvodex.module.inspection.search

import android.widget.ImageView
import app.binding.loadWithSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R

class PlaceScoreAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(
    R.layout.inspection_item_place_score
) {

    override fun convert(holder: BaseViewHolder, raw: CyteRexBatchsRaw) {
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(raw.placeAvator)
        holder.setText(R.id.tv_place_name, raw.placeNickname)
        // A null placeAddress adds nothing after the space, so the text becomes completeName
        // followed by one space.
        holder.setText(R.id.tv_place_local, "${raw.completeName} ${raw.placeAddress ?: ""}")
        holder.setText(R.id.tv_place_faction, raw.religionDesc)
        // A null scores value shows as 0.
        holder.setText(R.id.tv_danger_num, "${raw.scores ?: 0}")
    }
}
