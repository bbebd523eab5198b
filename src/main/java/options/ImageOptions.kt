package options

import com.bumptech.glide.request.RequestOptions

/** Glide load options built from a placeholder. */
object ImageOptions {
    fun placeholderOf(resId: Int): RequestOptions = RequestOptions.placeholderOf(resId)
}
