package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures by URL into image views through Glide. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadAvatar(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }
}
