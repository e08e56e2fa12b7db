package j.i.a.b.config.glide

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BorderTransformation(private val color: Int, private val borderWidth: Int) : BitmapTransformation() {
    /**
     * The cache key holds only ID, so results are shared whatever color or borderWidth is used.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // A zero radius gives square corners; outWidth and outHeight do not change the result.
        return ImageUtils.addCornerBorder(toTransform, borderWidth.toFloat(), color, 0.toFloat())
    }

    /**
     * Any two instances compare equal, in line with the constant cache key and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is BorderTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        private const val ID = "com.bumptech.glide.load.resource.bitmap.CenterInside"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
