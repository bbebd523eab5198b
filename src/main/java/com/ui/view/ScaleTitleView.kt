/*
 * Tab title that takes its selected or normal typeface each time selection changes, after the base
 * class has handled it.
 */
package com.ui.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title that takes its own typeface when selected and another when not. */
class ScaleTitleView(context: Context?) : SimplePagerTitleView(context) {
    private var selectTypeface: Typeface? = null
    private var normalTypeface: Typeface? = null

    fun setSelectTypeface(typeface: Typeface?) {
        selectTypeface = typeface
    }

    fun setNormalTypeface(typeface: Typeface?) {
        normalTypeface = typeface
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // Set only here, so the setters take effect at the next selection change, not at once.
        typeface = selectTypeface
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = normalTypeface
    }
}
