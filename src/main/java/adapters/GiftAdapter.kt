package adapters

import android.widget.ImageView
import android.widget.TextView
import image.ImageLoader
import models.GiftItem

/** Puts a gift into one of GiftLayout's two gift rows: its picture and "x count". */
class GiftAdapter {
    fun bind(picture: ImageView, count: TextView, item: GiftItem) {
        ImageLoader.loadAvatar(picture.context, item.picture, picture)
        count.text = "x${item.count}"
    }
}
