/*
 * Builds Glide requests for ImageViews from an ImageLoadOptions. load resolves the model into a
 * possibly resized URL and chooses a scale transform, with an optional border. It then adds
 * placeholders, a small thumbnail and a result callback, tags the request with a time-bucketed
 * cache signature and starts it into the view. The other ImageView helpers only fill in options
 * and call load, and the tint helpers apply a color to a drawable.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.cyvodex.app.base.R
import j.i.a.b.config.glide.BorderTransformation
import com.cyvodex.app.base.config.glide.GlideApp
import com.cyvodex.app.base.config.glide.GlideRequest
import java.util.concurrent.TimeUnit

fun load(imageview: ImageView, options: ImageLoadOptions) {
    // Any scale type other than CENTER_CROP is loaded as FitCenter.
    val originScale = if (options.scaleType == ImageView.ScaleType.CENTER_CROP) {
        CenterCrop()
    } else {
        FitCenter()
    }
    // When width and height are both 0, the model passes through unchanged.
    val url = options.model.resolveImageUrl(options.width, options.height)
    LogUtils.d("ImageViewExt", "load url=$url")
    val builder = GlideApp.with(imageview)
        .load(url)
    // skipTransform drops both the scale and the border; crossFade swaps the plain scale for the
    // scale plus a 0.5 dp gray_CC border.
    if (!options.skipTransform) {
        if (options.crossFade) {
            builder.transform(
                MultiTransformation(
                    originScale,
                    BorderTransformation(
                        ActivityUtils.getColorCompat(imageview.context, R.color.gray_CC),
                        SizeUtils.dp2px(0.5F)
                    )
                )
            )
        } else {
            builder.transform(originScale)
        }
    }
    options.placeholderRes?.let { builder.placeholder(it) }
    options.errorRes?.let { builder.error(it) }
    if (options.circleCrop) {
        // Shows the same model, resized to SizeUtils.dp2px(50F) on both sides, while the full image
        // loads.
        builder.thumbnail(GlideApp.with(imageview).load(options.model.resolveImageUrl(SizeUtils.dp2px(50F), SizeUtils.dp2px(50F))))
    }
    // Both callbacks return false, so Glide still puts the image or the error drawable into the
    // view; the callback only reports the outcome.
    builder.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            options.callback?.invoke(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            options.callback?.invoke(true)
            return false
        }
    })
    // The signature joins Glide's cache key, so a new time bucket misses the cached copy.
    builder.applyCacheSignature(options.cacheTime, options.cacheUnit)
    builder.into(imageview)
}

fun ImageView.loadCircle(
    model: Any?,
    @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder_img,
    @DrawableRes errorRes: Int = R.drawable.ic_placeholder_img
) {
    // Requests a URL resized to 50 dp by 50 dp, with the border transform; circleCrop stays false,
    // so no thumbnail is requested.
    load(
        this,
        ImageLoadOptions(
            model = model,
            placeholderRes = placeholderRes,
            errorRes = errorRes,
            width = SizeUtils.dp2px(50F),
            height = SizeUtils.dp2px(50F),
            crossFade = true
        )
    )
}

fun ImageView.loadUserHead(model: Any?) {
    loadWithSize(
        model,
        placeholderRes = R.drawable.ic_placeholder_user_head_small,
        errorRes = R.drawable.ic_placeholder_user_head_small
    )
}

fun ImageView.loadWithSize(
    model: Any?,
    @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder_img,
    @DrawableRes errorRes: Int = R.drawable.ic_placeholder_img
) {
    // Passes only the placeholders, so the model loads unresized, center-cropped and without a
    // border.
    load(
        this,
        ImageLoadOptions(
            model = model,
            placeholderRes = placeholderRes,
            errorRes = errorRes
        )
    )
}

fun <T> GlideRequest<T>.applyCacheSignature(cacheTime: Int, cacheUnit: TimeUnit): GlideRequest<T> {
    // A cacheTime of 0 keeps Glide's normal caching with no signature.
    return if(cacheTime==0){
        this
    } else {
        // DAYS and the units below milliseconds all fall to one day.
        val ratio = when (cacheUnit) {
            TimeUnit.HOURS -> 1000 * 60 * 60
            TimeUnit.MINUTES -> 1000 * 60
            TimeUnit.SECONDS -> 1000
            TimeUnit.MILLISECONDS -> 1
            else -> 1000 * 60 * 60 * 24
        }
        // The key counts whole periods since the epoch, so it changes once per period and copies
        // cached in an earlier period no longer match. With cacheTime 1 and DAYS, the divisor is
        // 86,400,000 and the key rolls over each day at UTC midnight.
        this.signature(
                ObjectKey(
                        System.currentTimeMillis() / (
                                cacheTime * ratio
                                )
                )
        )
    }

}

/**
 * The JvmName keeps this from clashing on the JVM with the extension of the same name and
 * parameters.
 */
@JvmName("loadWithSizeInto")
fun loadWithSize(imageView: ImageView, model: Any?) = imageView.loadWithSize(model)

fun ImageView.loadImage(model: Any?) = loadWithSize(model)

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, model: Any?) = imageView.loadWithSize(model)

fun loadAvatar(imageView: ImageView, model: Any?) = imageView.loadWithSize(model)

fun ImageView.tintColor(@ColorInt color: Int) {
    // The view must already have a drawable; the tint goes on the drawable that wrap returns.
    DrawableCompat.setTint(DrawableCompat.wrap(this.drawable), color)
}

fun Drawable.tintColor(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}

fun ImageView.tintImageView(@ColorInt color: Int) = tintColor(color)

@JvmName("tintImageViewOf")
fun tintImageView(imageView: ImageView, @ColorInt color: Int) = imageView.tintColor(color)

fun Drawable.tintDrawable(@ColorInt color: Int) = tintColor(color)

fun Any?.resolveImageUrl(width: Int, height: Int): Any? {
    // Only strings and URIs are rewritten; every other model passes through as it is.
    if (this !is String && this !is Uri) {
        return this
    }

    // A Uri whose scheme does not contain "http" returns unchanged; an http or https Uri goes on
    // as its string.
    val urlString = when (this) {
        is Uri -> if (this.scheme?.contains("http") == true) this.toString() else return this
        is String -> this
        else -> return this
    }

    // Uses & when a query already exists, so the earlier parameters are kept.
    val sep = if (urlString.contains("?")) "&" else "?"
    // Returns the original object, not the string, when no size is asked for.
    return if (width == 0 && height == 0) {
        this
    } else {
        val ossUrl = "$urlString${sep}x-oss-process=image"
        when {
            // With both sizes set, img.jpg at width 100 and height 50 becomes
            // img.jpg?x-oss-process=image/resize,m_mfit,h_50,w_100; with only one set, the bare
            // processing parameter is added without a resize.
            width != 0 && height != 0 -> "$ossUrl/resize,m_mfit,h_$height,w_$width"
            else -> ossUrl
        }
    }
}
