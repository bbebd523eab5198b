package anim

import android.widget.ImageView
import com.cb.homeui.R
import com.cb.homeui.dialog.DayBoxDialog

/**
 * Moves the day box countdown's box image, once laid out, from where it stands to the start point the dialog
 * worked out (screen pixels), shrinking it a little.
 */
class BoxMoveRunnable(private val dialog: DayBoxDialog, private val startX: Double, private val startY: Double) : Runnable {
    override fun run() {
        val image = dialog.findViewById<ImageView>(R.id.day_box_img) ?: return
        val location = IntArray(2)
        image.getLocationOnScreen(location)
        DayBoxDialog.animateImage(image, (location[0] - startX).toInt(), (startY - location[1]).toInt(), 0.8f, 600L)
    }
}
