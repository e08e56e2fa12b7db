/*
 * Adapts MultiPictureView's PictureLoader to the app's loadImageUri extension, so each thumbnail
 * is drawn from its Uri.
 */
package com.cyvodex.minzongwei.ui.appeal.create

import android.net.Uri
import android.widget.ImageView
import com.cyvodex.framework.app.view.multiPicture.PictureLoader
import com.cyvodex.minzongwei.extension.loadImageUri

class ImageLoader : PictureLoader {

    override fun load(image: ImageView, uri: Uri) {
        image.loadImageUri(uri)
    }
}
