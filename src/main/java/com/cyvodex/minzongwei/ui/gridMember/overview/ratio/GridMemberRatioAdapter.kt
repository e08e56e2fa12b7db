/*
 * Binds each GridRatio into an item_grid_ratio row, showing its address along with its member
 * count and place count.
 */
package com.cyvodex.minzongwei.ui.gridMember.overview.ratio

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.app.base.model.virtual.GridRatio

class GridMemberRatioAdapter :
    BaseQuickAdapter<GridRatio, BaseViewHolder>(R.layout.item_grid_ratio) {
    override fun convert(helper: BaseViewHolder, item: GridRatio) {
        with(item) {
            helper.setText(R.id.item_grid_ratio_address, address)
            // The counts go through string templates so that setText receives text rather than a
            // resource id.
            helper.setText(R.id.item_grid_ratio_member_num, "$gridMemberNum")
            helper.setText(R.id.item_grid_ratio_place_num, "$placeNum")
        }
    }
}
