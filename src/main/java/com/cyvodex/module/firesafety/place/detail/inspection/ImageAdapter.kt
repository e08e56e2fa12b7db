/*
 * Shows a list of image URIs as thumbnails, and tapping one opens a full image browser over the
 * whole list.
 */
package com.cyvodex.module.firesafety.place.detail.inspection

import android.net.Uri
import android.widget.ImageView
import app.binding.loadWithSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.firesafety.R
import net.cyvodex.ui.imagebrowse.ImageBrowse

class ImageAdapter: BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.fs_item_image) {

    init {
        // The browser gets the adapter's full data list, the tapped position and the tapped view.
        setOnItemClickListener { _, view, position ->
            ImageBrowse.start(view.context, data, position, view)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Uri) {
        (holder.itemView as ImageView).loadWithSize(item)
    }
}
