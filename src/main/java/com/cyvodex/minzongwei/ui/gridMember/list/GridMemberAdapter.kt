/*
 * Binds each GridMember in the adapter's list to one row of the item_grid_member_info layout,
 * which the base adapter inflates and recycles. convert is called by the base adapter for each row
 * shown and passes the work to fillItem.
 */
package com.cyvodex.minzongwei.ui.gridMember.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.app.base.model.virtual.GridMember

class GridMemberAdapter : BaseQuickAdapter<GridMember, BaseViewHolder>(R.layout.item_grid_member_info) {

    override fun convert(helper: BaseViewHolder, item: GridMember) {
        fillItem(helper, item)
    }

    open protected fun fillItem(helper: BaseViewHolder, item: GridMember) {
        // The head image goes through the loadImage extension, while name, phone and place number
        // are set as plain text.
        val head = helper.getView<ImageView>(R.id.item_member_head)
        head.loadImage(item.head)
        helper.setText(R.id.item_member_name, item.name)
        helper.setText(R.id.item_member_phone, item.phone)
        helper.setText(R.id.item_member_place_num, item.placeNumber)
    }
}
