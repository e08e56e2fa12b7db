package app.imagebrowse

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import net.cyvodex.ui.imagebrowse.ImageLoadListener

/**
 * Loads one image of the image browser into its view and tells the listener how it went.
 */
interface ImageLoader {
    fun load(context: Context, uri: Uri?, imageView: ImageView, listener: ImageLoadListener?)
}

/**
 * The ImageLoader over Glide, the one the app sets on ImageLoaderProvider.
 */
class GlideBrowseImageLoader : ImageLoader {
    override fun load(context: Context, uri: Uri?, imageView: ImageView, listener: ImageLoadListener?) {
        Glide.with(context)
            .load(uri)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    listener?.onLoadFailed()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    listener?.onLoadSuccess()
                    return false
                }
            })
            .into(imageView)
    }
}
