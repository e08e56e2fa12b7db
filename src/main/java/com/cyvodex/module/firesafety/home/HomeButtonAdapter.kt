/*
 * Binds each IconItem to the button layout by setting its text and icon, and draws both at half
 * opacity when visible is false, so those buttons still show but look faded.
 */
package com.cyvodex.module.firesafety.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.firesafety.binding2.IconItem
import com.cyvodex.module.firesafety.R

class HomeButtonAdapter : BaseQuickAdapter<IconItem, BaseViewHolder>(R.layout.fs_item_button) {
    override fun convert(holder: BaseViewHolder, item: IconItem) {
        holder.setText(R.id.tv_name, item.text).setImageResource(R.id.iv_icon, item.iconRes)
        val alpha = if (item.visible) 1.0f else 0.5f
        holder.getView<View>(R.id.tv_name).alpha = alpha
        holder.getView<View>(R.id.iv_icon).alpha = alpha
    }
}
