/*
 * Holds every setting load reads for one image request; the defaults mean no placeholder, original
 * size, center crop, no border and no time-based cache refresh.
 */
package app.binding

import android.widget.ImageView
import java.util.concurrent.TimeUnit

class ImageLoadOptions(
    val model: Any? = null,
    val placeholderRes: Int? = null,
    val errorRes: Int? = null,
    val width: Int = 0,
    val height: Int = 0,
    val circleCrop: Boolean = false,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val crossFade: Boolean = false,
    val skipTransform: Boolean = false,
    val cacheTime: Int = 0,
    val cacheUnit: TimeUnit = TimeUnit.DAYS,
    val callback: ((isSuccess: Boolean) -> Unit)? = null
)
