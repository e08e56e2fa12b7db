/*
 * Binds each TextIconItem into bs_item_button, putting its text in tv_name and its drawable
 * resource in iv_icon.
 */
package com.cyvodex.module.syrato.home

import app.binding2.TextIconItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.syrato.R

class HomeButtonAdapter : BaseQuickAdapter<TextIconItem, BaseViewHolder>(R.layout.bs_item_button) {
    override fun convert(holder: BaseViewHolder, item: TextIconItem) {
        holder.setText(R.id.tv_name, item.text).setImageResource(R.id.iv_icon, item.iconRes)
    }
}
