/*
 * Pager indicator that, on each page selection, redraws its drawable centred under the matching
 * child of its parent's first child, sitting on its own bottom edge.
 */
package com.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * Draws its drawable, drawableWidth by drawableHeight, at the bottom under the selected title of
 * the navigator's title row; mode 2 is that fixed size.
 */
class CommonPagerIndicator(context: Context?) : View(context), IPagerIndicator {
    private var drawable: Drawable? = null
    private var drawableWidth = 0
    private var drawableHeight = 0
    private var selected = 0
    var mode = 0

    fun setIndicatorDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    fun setDrawableWidth(width: Int) {
        drawableWidth = width
    }

    fun setDrawableHeight(height: Int) {
        drawableHeight = height
    }

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // If the parent or its first child is not a ViewGroup, nothing is drawn.
        val titles = (parent as? ViewGroup)?.getChildAt(0) as? ViewGroup ?: return
        // A selected index past the last title gives null here, so nothing is drawn.
        val title = titles.getChildAt(selected) ?: return
        val center = title.left + title.width / 2
        // Example: a title at left 100 and width 80 gives center 140, and a drawableWidth of 40
        // spans 120 to 160.
        drawable?.setBounds(center - drawableWidth / 2, height - drawableHeight, center + drawableWidth / 2, height)
        drawable?.draw(canvas)
    }
}
