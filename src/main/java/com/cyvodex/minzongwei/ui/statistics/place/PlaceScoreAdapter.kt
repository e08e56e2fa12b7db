/*
 * Fills one row per ranked place with the avatar, the nickname, a location line, the religion
 * description and the score as text.
 */
package com.cyvodex.minzongwei.ui.statistics.place

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw

class PlaceScoreAdapter :
        BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.item_place_score) {

    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) {
        with(helper) {
            loadImage(getView<ImageView>(R.id.iv_place), item.placeAvator)
            setText(R.id.tv_place_name, item.placeNickname)
            // The address is appended after the complete name, and a null address becomes empty,
            // which leaves a trailing space.
            setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress.orEmpty()}")
            setText(R.id.tv_place_faction, item.religionDesc)
            // A null score is shown as 0.
            setText(R.id.tv_danger_num, (item.scores ?: 0).toString())
        }
    }
}
