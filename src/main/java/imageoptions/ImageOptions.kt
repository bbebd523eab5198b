package imageoptions

import com.bumptech.glide.request.RequestOptions

/** Glide options for the avatars: cropped to fill the view. */
object ImageOptions {
    fun create(): RequestOptions = RequestOptions().centerCrop()
}
