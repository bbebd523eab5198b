/*
 * Registers the app's activities, fragments and services with ARouter by hand, with one list of
 * RouteMeta entries feeding three loaders. AppRouteRoot maps every group name to the single
 * AppRouteGroup class. AppRouteGroup puts every entry under its path. AppProviders puts each
 * provider entry under the name of the IProvider interface its class implements.
 */
package com.cb.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.chat.ui.MessageFragment
import com.cb.discover.MatchActivity
import com.cb.discover.MatchFragment
import com.cb.discover.MatchHistoryActivity
import com.cb.discover.serviceImpl.ConstellationServiceImp
import com.cb.discover.video.FeedCardFragment
import com.cb.giftkit.GiftServiceImpl
import com.cb.homeui.FeedParentFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.RankActivity
import com.cb.homeui.service.SignServiceImpl
import com.cb.loginui.LoginsActivity
import com.cb.main.serviceImpl.MainInitListenerImpl
import com.cb.mineui.MineFragment
import com.cb.mineui.MineReviewFragment
import com.cb.mineui.activity.BlackListActivity
import com.cb.mineui.activity.FavLanguageActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.service.AccountServiceImpl
import com.cb.storeui.service.DialogServiceImpl
import com.cb.storeui.service.StoreServiceImpl
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.vip.VipPurchaseActivity
import web.WebActivity
import com.cb.yx.YxListActivity
import com.cb.yx.YxWebActivity
import com.cb.videocall.ICallingServiceImpl

/**
 * Every @Route of the app, in the tables that arouter-compiler would write. Its processor knows no
 * AndroidX types, so the tables are kept here: a new @Route gets its line below.
 */
private val routes = listOf(
    route(RouteType.ACTIVITY, MatchActivity::class.java, "/match/activity"),
    route(RouteType.PROVIDER, ConstellationServiceImp::class.java, "/match/service"),
    route(RouteType.ACTIVITY, LoginsActivity::class.java, "/login/activity"),
    route(RouteType.PROVIDER, MainInitListenerImpl::class.java, "/main/service"),
    route(RouteType.PROVIDER, AccountServiceImpl::class.java, "/mine/account/service"),
    route(RouteType.PROVIDER, SignServiceImpl::class.java, "/sign/service"),
    route(RouteType.FRAGMENT, FeedParentFragment::class.java, "/feed/fragment"),
    route(RouteType.FRAGMENT, MineFragment::class.java, "/mine/fragment"),
    route(RouteType.FRAGMENT, MineReviewFragment::class.java, "/mine/review/fragment"),
    route(RouteType.ACTIVITY, VipPurchaseActivity::class.java, "/store/vip/activity"),
    route(RouteType.ACTIVITY, DiamondsActivity::class.java, "/store/diamonds/activity"),
    route(RouteType.PROVIDER, DialogServiceImpl::class.java, "/store/dialog/service"),
    route(RouteType.PROVIDER, StoreServiceImpl::class.java, "/store/service"),
    route(RouteType.FRAGMENT, FeedCardFragment::class.java, "/discover/media/fragment"),
    route(RouteType.ACTIVITY, ProfileActivity::class.java, "/ugc/profile/activity"),
    route(RouteType.ACTIVITY, LevelActivity::class.java, "/mine/level/activity"),
    route(RouteType.ACTIVITY, BlackListActivity::class.java, "/black/list/activity"),
    route(RouteType.ACTIVITY, FavLanguageActivity::class.java, "/langu/fav/activity"),
    route(RouteType.ACTIVITY, WebActivity::class.java, "/web/activity"),
    route(RouteType.ACTIVITY, YxListActivity::class.java, "/yx/list/activity"),
    route(RouteType.ACTIVITY, YxWebActivity::class.java, "/yx/web/activity"),
    route(RouteType.FRAGMENT, MessageFragment::class.java, "/im/chat/fragment"),
    route(RouteType.ACTIVITY, ChattingActivity::class.java, "/im/chat/activity"),
    route(RouteType.FRAGMENT, MatchFragment::class.java, "/match/fragment"),
    route(RouteType.PROVIDER, ICallingServiceImpl::class.java, "/call/service"),
    route(RouteType.PROVIDER, GiftServiceImpl::class.java, "/gift/service"),
    route(RouteType.ACTIVITY, AnchorProfileActivity::class.java, "/home/anchor/activity"),
    route(RouteType.ACTIVITY, RankActivity::class.java, "/home/rank/activity"),
    route(RouteType.ACTIVITY, MatchHistoryActivity::class.java, "/match/history/activity"),
    route(RouteType.ACTIVITY, VideoRecommendActivity::class.java, "/video/recommend/activity"),
)

/**
 * The group is the first path segment. "/mine/account/service" splits into ["", "mine", "account",
 * "service"], so index 1 gives "mine". A path with no slash throws IndexOutOfBoundsException. The
 * last three arguments fill the parameter-type map, priority and extra slots.
 */
private fun route(type: RouteType, destination: Class<*>, path: String): RouteMeta =
    RouteMeta.build(type, destination, path, path.split('/')[1], null, -1, Int.MIN_VALUE)

class AppRouteRoot : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        // The fully qualified name is needed because the parameter `routes` shadows the top-level
        // list. Groups shared by several paths, like "match", are assigned the same class again,
        // so the map ends with one key per distinct group.
        com.cb.router.routes.forEach { routes[it.group] = AppRouteGroup::class.java }
    }
}

class AppRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Every entry is written whatever group ARouter asked for, so loading any one group fills
        // the atlas with all paths. A repeated path keeps the later entry.
        routes.forEach { atlas[it.path] = it }
    }
}

/** Providers are found by the interface they implement. */
class AppProviders : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // getInterfaces lists only the interfaces a class declares itself, and first throws
        // NoSuchElementException if none of them extends IProvider. AccountServiceImpl declares
        // only IAccountService, so its entry is keyed by "com.cb.router.service.IAccountService".
        routes.filter { it.type == RouteType.PROVIDER }.forEach { meta ->
            val service = meta.destination.interfaces.first { IProvider::class.java.isAssignableFrom(it) }
            providers[service.name] = meta
        }
    }
}
