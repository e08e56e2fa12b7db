/*
 * Lets Matisse load pictures through GlideApp, and each method returns without loading when the
 * context or image view is null. Full images load at the requested size with high priority. Both
 * thumbnail kinds load as a bitmap, radius pixels on each side and center-cropped, with the
 * drawable as placeholder.
 */
package j.i.a.b.config.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.cyvodex.app.base.config.glide.GlideApp
import com.zhihu.matisse.engine.ImageEngine

/**
 * desc   : 加载图片
 */
class GlideImageLoader : ImageEngine {

    override fun loadImage(context: Context?, width: Int, height: Int, imageView: ImageView?, url: Uri?) {
        if (context == null || imageView == null) return

        // url may be null and is passed to Glide unchanged.
        GlideApp.with(context).load(url).override(width, height).priority(Priority.HIGH).into(imageView)
    }

    override fun loadGifImage(context: Context?, width: Int, height: Int, imageView: ImageView?, url: Uri?) {
        if (context == null || imageView == null) return

        // asGif keeps the animation, while the thumbnail methods use asBitmap and show a still
        // frame.
        GlideApp.with(context).asGif().load(url).override(width, height).priority(Priority.HIGH).into(imageView)
    }

    override fun loadThumbnail(context: Context?, radius: Int, drawable: Drawable?, imageView: ImageView?, url: Uri?) {
        if (context == null || imageView == null) return

        val options = RequestOptions().placeholder(drawable).override(radius, radius).centerCrop()

        GlideApp.with(context).asBitmap().load(url).apply(options).into(imageView)
    }

    override fun loadGifThumbnail(context: Context?, radius: Int, drawable: Drawable?, imageView: ImageView?, url: Uri?) {
        if (context == null || imageView == null) return

        // Same square centerCrop as loadThumbnail, with the options chained inline instead of built first.
        GlideApp.with(context).asBitmap().load(url).placeholder(drawable).override(radius, radius).centerCrop().into(imageView)
    }
}
