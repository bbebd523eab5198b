package app.transfer

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour and size lookups of the UI code. */
object ColorUtils {
    /** The colour resource's value; 0 without a context. */
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = context?.let { ContextCompat.getColor(it, id) } ?: 0

    /** [dp] in pixels of the context's screen, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The system's status bar height in pixels; 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
