package loader

import com.bumptech.glide.request.RequestOptions

/** The options the image view loads apply (app.route.loadImageUrl sets them before each load). */
object ImageLoader {
    var options: RequestOptions? = null
}
