/*
 * transform scales the bitmap down and then blurs one pixel array twice, first along rows and then
 * along columns; the two passes together give a square box average. The result keeps the reduced
 * size.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Shrinks the picture by [sampling] and blurs it with a box of [radius] pixels each way. */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A width of 100 at sampling 4 gives 25, and maxOf keeps at least one pixel.
        val small = Bitmap.createScaledBitmap(
            toTransform, maxOf(1, toTransform.width / sampling), maxOf(1, toTransform.height / sampling), true
        )
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        blur(pixels, w, h, 1, w)
        // The column pass uses length h and w lines; step w moves down a column and lineStep 1
        // moves on to the next column.
        blur(pixels, h, w, w, 1)
        val out = small.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each of [lines] lines of [length] pixels over the box around each pixel. */
    private fun blur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // Each line is copied out first, so the averages read the values from before this pass and
        // not the ones it has already written.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = maxOf(0, i - radius)
                val to = minOf(length - 1, i + radius)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                // n is smaller at the edges: with radius 2, the pixel at i = 0 averages 3 pixels,
                // not 5.
                val n = to - from + 1
                pixels[l * lineStep + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.BlurTransformation($radius,$sampling)".toByteArray())
    }
}
