// Part of the MagicIndicator stand-in (see MagicIndicator.kt).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Lacks the library's notifyDataSetChanged; titles are rebuilt only when the navigator is attached
 * again.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context?, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context?): IPagerIndicator
}
