package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads pictures by URL into image views through Glide. */
object ImageLoader {
    /** Options the review Mine tab applies to its avatar loads. */
    var defaultOptions: RequestOptions? = null

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }

    /** The options that loads without their own take (the same shared options as defaultOptions). */
    @JvmStatic
    var options: RequestOptions?
        get() = defaultOptions
        set(value) {
            defaultOptions = value
        }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        val options = defaultOptions
        if (options == null) Glide.with(context).load(url).into(imageView)
        else Glide.with(context).load(url).apply(options).into(imageView)
    }

    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        load(context, url, imageView, placeholder)

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, options: RequestOptions) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        load(context, url, imageView, placeholder)

    /** Loads with the shared options, if any are set. */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) = load(context, url, imageView)

    fun loadAvatar(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }
}
