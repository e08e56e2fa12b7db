package com.cyvodex.framework.app.view.multiPicture

import android.net.Uri
import android.widget.ImageView

/**
 * Draws one picture of a MultiPictureView.
 */
interface PictureLoader {
    fun load(image: ImageView, uri: Uri)
}

/**
 * The same, under the name and member some screens give it.
 */
interface ImageLoader {
    fun display(imgView: ImageView, imgUri: Uri)
}
