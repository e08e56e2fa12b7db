package j.i.a.b.config.glide

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class BorderTransformation(private val color: Int, private val borderWidth: Int) : BitmapTransformation() {
    /**
     * The cache key holds ID, color and borderWidth, so results are shared only for the same border.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(ID_BYTES)
        digest.update(ByteBuffer.allocate(8).putInt(color).putInt(borderWidth).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // A zero radius gives square corners; outWidth and outHeight do not change the result.
        return ImageUtils.addCornerBorder(toTransform, borderWidth.toFloat(), color, 0.toFloat())
    }

    /**
     * Instances with the same color and borderWidth compare equal, in line with the cache key and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is BorderTransformation && other.color == color && other.borderWidth == borderWidth
    }

    override fun hashCode(): Int {
        return 31 * (31 * ID.hashCode() + color) + borderWidth
    }

    companion object {
        private const val ID = "j.i.a.b.config.glide.BorderTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
