/*
 * Shows a grid of image URIs, where each item's root view is an ImageView that loads its URI with
 * loadWithSize. Tapping an item opens ImageBrowse over the whole list, starting at that index.
 */
package com.cyvodex.module.syrato.place.detail.risk

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.binding.loadWithSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.syrato.R
import net.cyvodex.ui.imagebrowse.ImageBrowse

class ImageAdapter : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.bs_item_image) {
    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped view is passed along together with the full data list and the tapped
                // position.
                ImageBrowse.start(view.context, data, position, view)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, uri: Uri) {
        // The cast needs the root of bs_item_image to be an ImageView. Any other root fails here
        // with a ClassCastException.
        val image = holder.itemView as ImageView
        image.loadWithSize(uri)
    }
}
