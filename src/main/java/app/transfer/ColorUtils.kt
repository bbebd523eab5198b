package app.transfer

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookups of the UI code. */
object ColorUtils {
    /** The colour resource's value; 0 without a context. */
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = context?.let { ContextCompat.getColor(it, id) } ?: 0
}
