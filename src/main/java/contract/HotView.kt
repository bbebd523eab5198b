package contract

import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.anchor.AnchorBean

/** The hot (host list) page as HotPresenter talks to it. */
interface HotView {
    fun onDayBoxConfig(hasCache: Boolean, hintText: String?)
    fun onLanguageLoaded()
    fun onLabelList(list: MutableList<HomeLabel>?)
    fun onMyRole(role: Int)
    fun onAnchorList(isRefresh: Boolean, list: MutableList<AnchorBean>?, isRecommend: Boolean?)
    fun onAnchorNetError()
    fun onLikeResult(id: String?, liked: Boolean, count: Int)
}
