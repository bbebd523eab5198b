package feed

import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.Banner

/** A page inside the home tab that FeedParentFragment hands its results to. */
interface FeedPageView {
    fun onFeedData(page: Int, loadCenter: Boolean, list: List<AnchorBean?>?)
    fun onFeedDataNetError(page: Int)
    fun onShowBannerList(t: MutableList<Banner>?)
    fun onShowBanner(data: BannerSwitchData)
    fun onRequestRefreshAnim()
}
