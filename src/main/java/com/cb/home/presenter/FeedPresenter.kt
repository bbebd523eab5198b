/*
 * Drives a home feed screen by firing server requests and passing their results to the attached
 * FeedView. On start it registers for bus events and loads the AB config, day box config, say-hi
 * list and labels; each resume checks the album tip and reloads user info. Each request gets a
 * ResponseObserver whose callbacks forward data to the view, and every view call uses a null-safe
 * call. The day box state (leftSeconds, totalSeconds, turntableConfig) is shared between the
 * config fetch and a one-second Rx countdown that fetches the config again when time runs out.
 * onDetach unregisters the bus and disposes the countdown.
 */
package com.cb.home.presenter

import app.rx.RxSchedulers
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.CommonModel
import com.cb.http.model.HomeModel
import com.cb.http.model.UserModel
import com.cb.http.repository.UserRepo
import com.cb.router.provider.StoreServiceProvider
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.profile.AccountData
import com.net.httpworker.entity.BannerResponse
import common.Constants
import event.BusEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import manager.AbTestManager
import account.AccountManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import ui.FeedView
import util.TimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Each model is built lazily from the presenter's lifecycle on first use, so none exists until a
 * request needs it.
 */
class FeedPresenter : BaseUIPresenter<FeedView>() {
    private val homeModel by lazy { HomeModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    private val commonModel by lazy { CommonModel(lifecycle) }
    /**
     * Set only by doOnResume and never reset, so the reward check and language list run once per
     * presenter instance.
     */
    private var isInit = false

    /**
     * Bus registration comes before the requests, so a 9001 event sent during loading is not
     * missed; the four requests are independent and may finish in any order.
     */
    override fun start() {
        registerEventBus()

        getAbConfig()
        getDayBoxConfig()
        getSayHiList()
        getLabelList()
    }

    /**
     * Runs on every resume, so the album tip check and the user info reload repeat each time the
     * screen returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        showAblumTips()

        getUserInfoData()
    }

    private fun getLabelList() {
        val listener = object : ResponseObserver<HomeLabelData>(null) {
            override fun onSuccess(response: BaseResponse<HomeLabelData>?) {
                // Only the first label's sub entries reach the view; no labels give null.
                val data = response?.data?.labels?.firstOrNull()?.sub
                view?.onLabelList(data)
            }

            override fun onError(e: Throwable?) {
                view?.onLabelList(null)
            }
        }
        // The label request is keyed only by Constants.appType, and any error reaches the view as
        // a null list.
        commonModel.execute(
            commonModel.commonService.labelList(Constants.appType),
            commonModel.lifecycle,
            listener
        )
    }

    private fun getDayBoxConfig() {
        UserRepo.getDayBoxConfig(object : ResponseObserver<DayBoxConfig>(null) {
            override fun onSuccess(response: BaseResponse<DayBoxConfig>?) {
                // A failed or null response leaves the countdown and fields untouched, and onError
                // does nothing.
                if (response != null && response.isSuccess) {
                    // Stops any running countdown first, or a second interval would also decrement
                    // leftSeconds and the display would drop two seconds per tick.
                    dayBoxCountDown?.dispose()
                    // A missing next_seconds counts as 0, which shows the "Receive" state instead
                    // of a countdown.
                    leftSeconds = response.data?.next_seconds ?: 0
                    // The fallback is 18 hours, i.e. 64800 seconds.
                    totalSeconds = response.data?.total_seconds ?: (18 * 60 * 60L)
                    turntableConfig = response.data?.sign_turntable_config
                    if (leftSeconds == 0L) {
                        view?.onDayBoxConfig(true, "Receive")
                    } else {
                        // leftSeconds was just set to a non-null value, so !! cannot fail here;
                        // for example 90 seconds is passed as 90000 ms.
                        val time = TimeFormatter.format(leftSeconds!! * 1000)
                        view?.onDayBoxConfig(false, time)

                        launchCountDown()
                    }

                }
            }

            override fun onError(e: Throwable?) {

            }

        })
    }

    var totalSeconds: Long = 18 * 60 * 60L
    var leftSeconds: Long? = null
    var turntableConfig: List<String>? = null
    private var dayBoxCountDown: Disposable? = null

    private fun launchCountDown() {
        // The first tick comes one second after subscribe, then one arrives every second.
        val observable = Observable.interval(1, 1, TimeUnit.SECONDS)
        dayBoxCountDown =
            RxSchedulers.applySchedulers(observable).subscribe {
                // Example: starting at 2, the ticks show 1, then 0, and the third tick reaches -1,
                // which stops the countdown and fetches the config again. The 0 is shown as a
                // formatted time, not as "Receive".
                leftSeconds = leftSeconds?.minus(1)
                if (leftSeconds != null && leftSeconds!! >= 0) {
                    val time = TimeFormatter.format(leftSeconds!! * 1000)
                    view?.onDayBoxConfig(false, time)
                } else {
                    dayBoxCountDown?.dispose()
                    // The new fetch decides the next state: a next_seconds of 0 shows "Receive",
                    // and a positive value starts a fresh countdown.
                    getDayBoxConfig()
                }
            }
    }

    private fun getUserInfoData() {
        userModel.loadUserInfo(object : UserModel.UserDataCallback {
            override fun onResult(result: Any?) {
                // A non-null result that is not a UserData throws ClassCastException here, while
                // null is simply ignored.
                val userData = result as UserData?

                if (userData != null) {
                    view?.onMyRole(userData.user.role)
                    // The user is saved only after the view has been given the role.
                    UserData.saveUser(userData)
                }
            }

        })
    }

    private fun getAbConfig() {
        UserRepo.getAbConfig(object : ResponseObserver<AbConfig>(null) {
            override fun onSuccess(response: BaseResponse<AbConfig>?) {
                if (response != null && response.isSuccess) {
                    val indexList = response.data?.index_list
                    // The mode is "a" when index_list holds "double_list" and "b" otherwise (a
                    // missing list counts as empty).
                    val testMode =
                        if (indexList.orEmpty().contains(
                                "double_list"
                            )
                        ) "a" else "b"
                    // The log tag is the string "HomePresenter", not this class name.
                    Log.i("HomePresenter", "testMode:$testMode")
                    AbTestManager.instance.setIndexTestMode(testMode)
                }
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    /**
     * A null response or list is passed on to the view as null, and errors are dropped silently.
     */
    fun getBannerList() {
        val listener = object : ResponseObserver<BannerResponse>(null) {
            override fun onSuccess(response: BaseResponse<BannerResponse>?) {
                val banners = response?.data?.list
                view?.onBannerListLoaded(banners)
            }

            override fun onError(e: Throwable?) {
            }
        }
        val commParam = ProductRequest()
        val userApi = userModel.userService()
        val body = commParam.body()
        userModel.execute(userApi.bannerList(body), userModel.lifecycle, listener)
    }

    /**
     * Only a response with non-null data reaches the view, so on failure the view keeps its
     * previous banner state.
     */
    fun getBannerSwitch(countryCode: String) {
        val listener = object : ResponseObserver<BannerSwitchData>(null) {
            override fun onSuccess(response: BaseResponse<BannerSwitchData>?) {
                if (response != null) {
                    val data = response.data
                    if (data != null) {
                        view?.onBannerSwitch(data)
                    }
                }
            }

            override fun onError(e: Throwable?) {

            }

        }
        val commParam = ProductRequest()
        // The country code is sent as the "user_country_code" request parameter.
        commParam.add(countryCode, "user_country_code")
        userModel.execute(
            userModel.userService().bannerSwitch(commParam.body()),
            userModel.lifecycle,
            listener
        )
    }

    /**
     * Both callbacks are empty, so the caller gets no result or error from this request.
     */
    fun sayHi(anchorIdList: List<Int>) {
        homeModel.queryAnchors(anchorIdList, object : ResponseObserver<Any?>(null) {
            override fun onSuccess(response: BaseResponse<Any?>?) {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    /**
     * Holds the language code as the caller passed it, possibly null rather than the "" sent to
     * the server. It is set only when a request succeeds and is left unchanged by
     * getAnchorListByLanguage.
     */
    var loadedLanguageCode: String? = null
    fun getAnchorList(type: Int, languageCode: String?, refresh: Boolean, labelId: Int) {
        homeModel.loadLabelList(
            type,
            languageCode ?: "",
            labelId,
            object : ResponseObserver<AnchorListData>(null) {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    loadedLanguageCode = languageCode
                    // If the response or its data is null, the view is not called at all and any
                    // loading state stays as it was.
                    if (response?.data != null) {

                        // With a total of 0 or less, the recommend list is shown and the flag is
                        // true; otherwise the normal list is shown with the flag false.
                        if (response.data!!.total <= 0) {
                            view?.onAnchorList(refresh, response.data?.recommend_list, true)
                        } else {
                            view?.onAnchorList(refresh, response.data?.list, false)
                        }
                    }
                }

                override fun onError(e: Throwable?) {

                    view?.onAnchorNetError()
                }

            })
    }

    fun getAnchorListForCard(type: Int, languageCode: String?, refresh: Boolean) {
        homeModel.loadHomeList(
            type,
            object : ResponseObserver<AnchorListData>(null) {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    loadedLanguageCode = languageCode

                    val data = response?.data?.list
                    // Unlike getAnchorList, the recommend flag comes from the server, defaults to
                    // false, and a null list is still passed to the view.
                    val isRecommend = response?.data?.isRecommend ?: false
                    view?.onAnchorList(refresh, data, isRecommend)
                }

                override fun onError(e: Throwable?) {

                    view?.onAnchorNetError()
                }

            },
            languageCode ?: ""
        )

    }

    fun getAnchorListByLanguage(type: Int, languageCode: String?, refresh: Boolean, labelId: Int) {

        homeModel.loadLanguageList(
            type,
            languageCode ?: "",
            labelId,
            object : ResponseObserver<AnchorListData>(null) {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {

                    // This path always reports false for recommend and a null list reaches the
                    // view unchanged.
                    val data = response?.data?.list
                    view?.onAnchorList(refresh, data, false)
                }

                override fun onError(e: Throwable?) {

                    view?.onAnchorNetError()
                }

            }
        )

    }

    private fun getHomeLanguage() {

        val listener = object : ResponseObserver<CountryData>(null) {
            override fun onSuccess(response: BaseResponse<CountryData>?) {
                // Success without a default language and any error both fall back to "ALL", so the
                // view always gets a code it can select.
                var defLanguageCode =
                    response?.data?.defaultSelectLanguage ?: "ALL"

                val data = response?.data?.languages
                val newLanguages = response?.data?.new_languages

                view?.onLanguageList(
                    defLanguageCode,
                    data,
                    newLanguages
                )
            }

            override fun onError(e: Throwable?) {

                view?.onLanguageList("ALL", null, null)
            }

        }
        homeModel.execute(
            homeModel.homeService.languageList(Constants.appType),
            homeModel.lifecycle,
            listener
        )

    }

    private fun getSayHiList() {
        val listener = object : ResponseObserver<SayHiData>(null) {
            override fun onSuccess(response: BaseResponse<SayHiData>?) {
                // The view is called only for a successful response with a non-empty list, and
                // always with false as the second argument.
                if (response != null && response.isSuccess && response.data?.list.isNullOrEmpty()
                        .not()
                ) {
                    view?.onSayHi(response.data, false)
                }
            }

            override fun onError(e: Throwable?) {

            }
        }
        val commParam = ProductRequest()
        homeModel.execute(
            homeModel.homeService.sayHiList(commParam.body()),
            homeModel.lifecycle,
            listener
        )
    }

    private fun haveReward() {

        userModel.loadAccountInfo(object : ResponseObserver<AccountData?>(null) {
            override fun onSuccess(response: BaseResponse<AccountData?>?) {
                if (response != null && response.isSuccess) {
                    // A successful response without data ends the callback here.
                    val data = response.data ?: return
                    // The flag is written only once, when the account has positive seconds or free
                    // cards and the flag is still false; nothing here clears it.
                    if ((data.seconds > 0 || data.free_cards > 0) &&
                        !AccountManager.getInstance().preferences.get("user_is_reward_", false)
                    ) {
                        AccountManager.getInstance().preferences.put("user_is_reward_", true)
                    }
                }
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    fun likeOrUnLike(anchorId: String?, liked: Boolean, likeCount: Int) {
        // The id must be non-empty and contain digits only; otherwise no request is made and the
        // view gets no callback.
        if (!anchorId.isNullOrEmpty() && TextUtils.isDigitsOnly(
                anchorId
            )
        ) {

            userModel.likeOrUnLike(
                anchorId,
                "single_list_page",
                object : ResponseObserver<Any?>(null) {
                    override fun onSuccess(response: BaseResponse<Any?>?) {
                        // liked is the state before the call, so success flips it: liked=true with
                        // count 5 reports false and 4 to the view. Errors leave the view
                        // unchanged.
                        val newCount = if (liked) {
                            likeCount - 1
                        } else {
                            likeCount + 1
                        }
                        view?.onLikeResult(anchorId, !liked, newCount)
                    }

                    override fun onError(e: Throwable?) {
                    }
                })

        }
    }

    /**
     * Public way to fetch the config again; getDayBoxConfig itself disposes any running countdown
     * first.
     */
    fun refreshDayBoxConfig() {
        getDayBoxConfig()
    }

    override fun onDetach() {
        unRegisterEventBus()
        // Disposing here stops ticks from reaching a detached view and from starting new fetches.
        dayBoxCountDown?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: BusEvent) {
        // Only events with code 9001 have an effect; all other bus events are ignored.
        if (event.code == 9001) {
            StoreServiceProvider.clearNewPkgProduct()
        }
    }

    fun showAblumTips() {
        // doOnResume runs when the album tip flag is set or webSgRoleFlag differs from 4.
        // Otherwise the album tip asks, and is asked again on the next resume until agreed.
        if (AccountManager.getInstance().preferences
                .get("open_album_tip", false) || AccountManager.getInstance().webSgRoleFlag != 4
        ) {
            doOnResume()
        } else {
            view?.onAblumTips()
        }
    }

    fun doOnResume() {
        if (isInit.not()) {
            //just in init
            isInit = true
            // Both calls happen on the first gated resume only, after the album tip no longer
            // blocks it.
            haveReward()
            getHomeLanguage()
        }

    }
}
