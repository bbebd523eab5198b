package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Supplies item views and their count.
 */
interface ItemViewProvider {
    val count: Int
    fun createItemView(parent: ViewGroup, viewType: Int, context: Context): View
}
