/*
 * Renders home shortcut entries as an icon and a label. An entry with CLOSE status has both greyed
 * out and its row made non-clickable; any other entry uses its own tint and the description text
 * color.
 */
package com.cyvodex.module.main.v1.religion

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.ModuleConfigStatusEnum
import com.cyvodex.module.main.v1.R
import app.binding.getColor
import app.binding.tintImageView

class MainClickAdapter : BaseQuickAdapter<MainItem, BaseViewHolder>(R.layout.main_v1_item_home_click) {
    override fun convert(holder: BaseViewHolder, item: MainItem) {
        holder.getView<ImageView>(R.id.iv_home_click).run {
            item.icon?.let {
                setImageResource(it)
            }
            if (item.status == ModuleConfigStatusEnum.CLOSE){
                tintImageView(this,getColor(R.color.main_text_color_gray_cc))
            }else {
                // tintColor holds a color resource id, which getColor resolves; when it is null,
                // no tint call is made.
                item.tintColor?.let {
                    tintImageView(this, getColor(it))
                }
            }
        }
        holder.setText(R.id.tv_home_click, item.name)
        holder.setTextColor(R.id.tv_home_click,
                if (item.status == ModuleConfigStatusEnum.CLOSE){
                    getColor(R.color.main_text_color_gray_cc)
                }else{
                    getColor(R.color.main_text_color_des)
                }
        )
        // Clickability is reset on every bind, so a recycled row turns clickable again for an
        // entry that is not closed.
        holder.itemView.isClickable = item.status != ModuleConfigStatusEnum.CLOSE
    }
}
