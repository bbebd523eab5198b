/*
 * Registered on a ViewPager2, it passes each scroll, selection and scroll-state event unchanged to
 * the indicator so its tabs follow the pager; with a null indicator every event is dropped.
 */
package indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Hands a ViewPager2's page changes on to its MagicIndicator. */
class MagicIndicatorPageCallback(private val indicator: MagicIndicator?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
