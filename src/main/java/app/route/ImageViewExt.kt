/*
 * Adds ImageView helpers. One loads a URL through Glide with a shared placeholder and hides the
 * view when there is no URL. The other picks an online-status label drawable from a status code.
 */
package app.route

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cb.basics.R
import com.library.common.ext.gone
import com.library.common.ext.visible
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageOptions

fun ImageView.loadImageUrl(url: String?) {
    // Null and empty URLs both take the gone() branch, so no load is started.
    if (url.isNullOrEmpty()){
        gone()
    }else{
        visible()
        val context: Context? = this.context
        val placeholder = R.drawable.shape_placeholder
        // Sets the shared ImageLoader.options on every call, using the same drawable for both the
        // placeholder and the error image.
        ImageLoader.options = ImageOptions.placeholderOf(placeholder).error(placeholder)
        if (context != null) {
            try {
                if (ImageLoader.options == null) {
                    Glide.with(context).load(url).into(this)
                } else {
                    Glide.with(context).load(url).apply(ImageLoader.options!!).into(this)
                }
            } catch (e: Exception) {
                // A load failure is only printed, and the view stays visible.
                e.printStackTrace()
            }
        }
    }
}

fun ImageView.setOnlineStatusIcon(status: Int) {
    // Status 3 shows online and status 2 shows busy; any other value, including 0 or a negative
    // one, shows offline.
    when (status) {
        3 -> setImageResource(R.drawable.ic_label_online)
        2 -> setImageResource(R.drawable.ic_label_busy)
        else -> setImageResource(R.drawable.ic_label_offline)
    }
}
