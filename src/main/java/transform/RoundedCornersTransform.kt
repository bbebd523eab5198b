/*
 * transform scales the bitmap down by sampling and then has Glide's TransformationUtils round it,
 * taking bitmaps from the pool. The corner radius is divided by the same factor, so the corners
 * keep their size relative to the picture.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Shrinks the picture by [sampling] (a coarse, blurred look for locked media) and rounds its
 * corners by [radius] pixels.
 */
class RoundedCornersTransform(private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            maxOf(1, toTransform.width / sampling),
            maxOf(1, toTransform.height / sampling),
            true
        )
        // A radius of 24 at sampling 4 becomes 6, and maxOf keeps it at least 1.
        return TransformationUtils.roundedCorners(pool, small, maxOf(1, radius / sampling))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both parameters go into the cache key, so versions made with different settings are
        // cached apart.
        messageDigest.update("transform.RoundedCornersTransform($radius,$sampling)".toByteArray())
    }
}
