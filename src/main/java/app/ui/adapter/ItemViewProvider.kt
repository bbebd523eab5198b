package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Supplies item views and their count.
 */
interface ItemViewProvider {
    val count: Int
    /**
     * The third parameter is a Context, despite its name.
     */
    fun createItemView(parent: ViewGroup, viewType: Int, layoutInflater: Context): View
}
