/*
 * FeedPresenter calls these as its requests answer: the anchor lists (refresh or not, recommended
 * or not), banners, banner switch, labels, languages, like results, role, day box and say-hi data.
 * onAnchorNetError reports a failed anchor load.
 */
package ui

import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.Banner

/** What FeedPresenter tells the home tab. */
interface FeedView {
    fun onAblumTips()
    fun onAnchorList(isRefresh: Boolean, list: MutableList<AnchorBean>?, isRecommend: Boolean)
    fun onAnchorNetError()
    fun onBannerListLoaded(list: MutableList<Banner>?)
    fun onBannerSwitch(data: BannerSwitchData)
    fun onDayBoxConfig(hasCache: Boolean, hintText: String?)
    fun onLabelList(list: MutableList<HomeLabel>?)
    fun onLanguageList(selectLanguage: String, selectList: List<CountryBean?>?, list: MutableList<CountryBean>?)
    fun onLikeResult(id: String?, liked: Boolean, count: Int)
    fun onMyRole(role: Int)
    fun onSayHi(data: SayHiData?, hasChatBox: Boolean)
}
