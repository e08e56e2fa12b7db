/*
 * Shows a list of image Uris. Tapping any row opens ImageBrowse with the full list, the tapped
 * index and the tapped view.
 */
package com.cyvodex.module.inspection.operation

import android.net.Uri
import android.view.View
import android.widget.ImageView

import app.binding.loadImage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.inspection.R

import net.cyvodex.ui.imagebrowse.ImageBrowse

class ImageAdapter : BaseQuickAdapter<Uri?, BaseViewHolder>(R.layout.inspection_item_image) {

    init {
        this.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The data is cast to List<Uri>, so the browser gets the whole list rather than
                // just the one image.
                ImageBrowse.start(view.context, data as List<Uri>, position, view)
            }
        })
    }
    /**
     * The item layout's root view must be an ImageView because itemView is cast to one directly.
     */
    override fun convert(holder: BaseViewHolder, item: Uri?) {
            (holder.itemView as ImageView).loadImage(item)
    }
}
