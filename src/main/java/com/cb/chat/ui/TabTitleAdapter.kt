/*
 * Supplies MessageFragment's tab strip with one ScaleTitleView for each entry in titles and a
 * drawable indicator under the selected tab. Each title view keeps its own index. When tapped, it
 * sets the host fragment's pager to that position, so the order of the titles array has to match
 * the pager's pages.
 */
package com.cb.chat.ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.cb.chat.R
import com.ui.view.CommonPagerIndicator
import com.ui.view.ScaleTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.transfer.ColorUtils

class TabTitleAdapter(private val titles: Array<String?>, val fragment: MessageFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = CommonPagerIndicator(context)
        // Uses the host fragment's resources, so the fragment must be attached when the navigator
        // builds its indicator. The drawable is sized to 32 by 8 dp.
        val drawable = fragment.resources.getDrawable(R.drawable.ic_comm_title)
        indicator.setIndicatorDrawable(drawable)
        indicator.setDrawableWidth(ColorUtils.dp2px(context!!, 32f))
        indicator.setDrawableHeight(ColorUtils.dp2px(context, 8f))
        indicator.mode = 2
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = ScaleTitleView(context)
        titleView.text = titles[index]
        // A selected title takes the main text colour in bold. The others use the secondary colour
        // at normal weight.
        titleView.selectedColor = ContextCompat.getColor(context!!, R.color.app_main_text_color)
        titleView.normalColor = ContextCompat.getColor(context, R.color.app_main_secondary_text_color)
        titleView.setSelectTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        titleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        titleView.textSize = 20f
        // Switches the pager to the tapped tab
        titleView.setOnClickListener {
            fragment.viewBinding?.viewPager2?.currentItem = index
        }
        return titleView
    }

}
