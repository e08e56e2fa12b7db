/*
 * Renders each MainItem as an item_home_click row: convert hands off to bindItem, which sets the
 * name text and icon image, then colours the row by the item's enable flag.
 */
package com.cyvodex.minzongwei.ui.main.religion

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.ResourceExt
import com.cyvodex.minzongwei.extension.setImageTint

class MainClickAdapter : BaseQuickAdapter<MainItem, BaseViewHolder>(R.layout.item_home_click) {

    override fun convert(helper: BaseViewHolder, item: MainItem) {
        bindItem(helper, item)
    }


    protected fun bindItem(helper: BaseViewHolder, item: MainItem) {
        val imageView = helper.getView<ImageView>(R.id.iv_home_click)
        helper.setText(R.id.tv_home_click, item.name)

        // A null icon clears the view's current image.
        item.icon?.let { imageView.setImageResource(it) } ?: imageView.setImageDrawable(null)

        // Enabled rows are tinted only when tintColor is set, while disabled rows force gray_cc on
        // both icon and text and ignore tintColor.
        if (item.enable) {
            item.tintColor?.let { imageView.setImageTint(ResourceExt.getColor(helper, it)) }
        } else {
            imageView.setImageTint(ResourceExt.getColor(helper, R.color.gray_cc))
            helper.setTextColor(R.id.tv_home_click, ResourceExt.getColor(helper, R.color.gray_cc))
        }
    }

}
