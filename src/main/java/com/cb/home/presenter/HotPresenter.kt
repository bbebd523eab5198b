/*
 * Drives the hot home tab: start asks for the language list, the day box config and the label
 * list, and each resume refetches the user info. A day box config sets leftSeconds, totalSeconds
 * and turntableConfig. When seconds remain, launchCountDown ticks leftSeconds down once a second
 * and sends each formatted time to the view. When the count drops below zero it fetches the config
 * again, so the fetch and the countdown feed each other until the box is ready. The anchor list
 * methods and likeOrUnLike pass server replies to the view, and onDetach stops the countdown.
 */
package com.cb.home.presenter

import app.rx.RxSchedulers
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.CommonModel
import com.cb.http.model.HomeModel
import com.cb.http.model.UserModel
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.UserData
import common.Constants
import contract.HotView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.websocket.handler.ResponseObserver
import util.TimeFormatter

class HotPresenter : BaseUIPresenter<HotView>() {

    /**
     * The running one-second interval. A config success disposes it before starting a new one, so
     * a refetch replaces the countdown instead of adding a second one that would also subtract a
     * second per tick.
     */
    private var dayBoxCountDown: Disposable? = null
    /**
     * Seconds until the day box can be received. It is set from next_seconds, with 0 when that
     * field is missing, and lowered by one on each tick.
     */
    var leftSeconds: Long? = null
    /**
     * Replaced by total_seconds when a config arrives, and set back to 64800 when that field is
     * missing.
     */
    var totalSeconds: Long = 64800
    var turntableConfig: List<String>? = null
    /**
     * Language code of the last successful request from getAnchorList or getAnchorListForCard;
     * getAnchorListByLanguage leaves it alone.
     */
    var loadedLanguageCode: String? = null

    /**
     * Each model is built on first use with the presenter's lifecycle.
     */
    private val homeModel by lazy { HomeModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    private val commonModel by lazy { CommonModel(lifecycle) }

    /**
     * The three requests are issued one after another, and each reports to the view on its own.
     */
    override fun start() {
        getHomeLanguage()
        getDayBoxConfig()
        getLabelList()
    }

    /**
     * Get dayBox config
     */
    fun refreshDayBoxConfig() {
        // Reruns the same fetch. A success stops the running countdown and restarts it from the
        // new next_seconds.
        getDayBoxConfig()
    }

    private fun getDayBoxConfig() {
        UserRepo.getDayBoxConfig(object : ResponseObserver<DayBoxConfig>(null) {
            override fun onSuccess(response: BaseResponse<DayBoxConfig>?) {
                // A failed or empty response keeps the current countdown and values; a reply after
                // onDetach starts none.
                if (response == null || !response.isSuccess || view == null) {
                    return
                }
                // This dispose comes before leftSeconds is overwritten, so the old interval never
                // ticks on the new value.
                dayBoxCountDown?.dispose()
                leftSeconds = response.data?.next_seconds ?: 0L
                totalSeconds = response.data?.total_seconds ?: 64800L
                turntableConfig = response.data?.sign_turntable_config
                // With next_seconds 0 or missing, the view gets true and "Receive" and no
                // countdown starts. With 90, the view first gets false and the text for 90000 ms,
                // and then the countdown starts.
                if (leftSeconds != null && leftSeconds == 0L) {
                    view?.onDayBoxConfig(true, "Receive")
                } else {
                    val countDownTick =
                        TimeFormatter.format(leftSeconds!! * 1000)
                    view?.onDayBoxConfig(false, countDownTick)
                    launchCountDown()
                }
            }

            // An error leaves the current countdown and values as they are.
            override fun onError(e: Throwable?) {

            }
        })
    }

    var isShowAd = false
    val countryCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Get supported languages
     */
    private fun getHomeLanguage() {
        // Both success and error end in onLanguageLoaded, so the view hears when the request is
        // over either way. A success with no view attached reports nothing.
        homeModel.execute(homeModel.homeService.languageList(Constants.appType), homeModel.lifecycle, object : ResponseObserver<CountryData>(null) {
            override fun onError(e: Throwable?) {
                view?.onLanguageLoaded()
            }

            override fun onSuccess(response: BaseResponse<CountryData>?) {
                view?.let {
                    val languages = response?.data?.languages
                    val newLanguages = response?.data?.new_languages
                    it.onLanguageLoaded()
                }
            }

        })
    }

    /**
     * Get label list
     */
    private fun getLabelList() {
        commonModel.execute(commonModel.commonService.labelList(Constants.appType), commonModel.lifecycle, object : ResponseObserver<HomeLabelData>(null) {
            override fun onSuccess(response: BaseResponse<HomeLabelData>?) {
                view?.let {
                    // Only the first label group's sub list reaches the view. A missing response,
                    // data or labels, or an empty labels list, gives null.
                    val labels =
                        if (response == null || response.data == null || response.data!!.labels == null)
                            null
                        else response.data!!.labels!!.firstOrNull()?.sub

                    it.onLabelList(labels)
                }

            }

            // On error the view gets null, the same value as a reply with no labels.
            override fun onError(e: Throwable?) {
                view?.onLabelList(null)
            }
        })
    }

    private fun getUserInfoData() {
        userModel.refreshUserInfo(object : UserModel.Callback {
            override fun onResult(o: Any?) {
                // A null result does nothing. Otherwise the role goes to the view before the user
                // is saved.
                val userData = o as UserData?
                if (userData != null) {
                    view?.onMyRole(userData.user.role)
                    UserData.saveUser(userData)
                }
            }
        })
    }

    /**
     * The user info, and with it the role shown, is refreshed on every resume, not only on start.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getUserInfoData()
    }

    /**
     * Counts the day box down once per second and reloads its config when the time is up
     */
    private fun launchCountDown() {
        // Both the first delay and the period are one second. With leftSeconds 2, the ticks show
        // 1, then 0, and then -1 disposes the interval and refetches. The tick at 0 shows the time
        // and not "Receive", which comes only from a refetched config whose next_seconds is 0.
        dayBoxCountDown = RxSchedulers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS))
            .subscribe {
                leftSeconds = leftSeconds?.minus(1)
                if (leftSeconds == null || leftSeconds!! < 0) {
                    // This disposes the interval before the refetch, so no tick runs between this
                    // point and the new config's own countdown.
                    dayBoxCountDown?.dispose()
                    getDayBoxConfig()
                } else {
                    val countDownTick = TimeFormatter.format(leftSeconds!! * 1000)
                    view?.onDayBoxConfig(false, countDownTick)
                }
            }
    }

    /**
     * get anchorList
     *
     */
    fun getAnchorList(
        page: Int,
        languageCode: String?,
        isRefresh: Boolean,
        labelId: Int,
    ) {
        // A null language code is sent as an empty string. loadedLanguageCode changes only after a
        // response.
        homeModel.loadLabelList(page, languageCode ?: "", labelId, object :
            ResponseObserver<AnchorListData>(null) {
            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                // This is set on any success, even one without data.
                loadedLanguageCode = languageCode
                if (response?.data != null) {
                    // A total of 0 or below sends recommend_list with the flag true, and a total
                    // of 5 sends list with false. A reply without data calls nothing on the view.
                    if (response!!.data!!.total <= 0) {
                        view?.onAnchorList(isRefresh, response.data?.recommend_list, true)
                    } else {
                        view?.onAnchorList(isRefresh, response.data?.list, false)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                view?.onAnchorNetError()
            }
        })
    }

    /**
     * get card anchorList
     *
     */
    fun getAnchorListForCard(
        page: Int,
        languageCode: String?,
        isRefresh: Boolean,
    ) {
        // The language code goes as the last argument, and no label id is sent. The flag comes
        // from the reply's isRecommend, and a reply without data sends a null list and false.
        homeModel.loadHomeList(page, object : ResponseObserver<AnchorListData>(null) {
            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                loadedLanguageCode = languageCode
                view?.onAnchorList(isRefresh,
                    if (response == null || response.data == null) null else response.data!!.list,
                    if (response == null || response.data == null) false else response.data!!.isRecommend)
            }

            override fun onError(e: Throwable?) {
                view?.onAnchorNetError()
            }
        }, languageCode ?: "")
    }


    fun getAnchorListByLanguage(
        page: Int,
        languageCode: String?,
        isRefresh: Boolean,
        labelId: Int,
    ) {
        // Unlike the two methods above, this one never updates loadedLanguageCode and always sends
        // the flag false.
        homeModel.loadLanguageList(page, languageCode ?: "", labelId, object :
            ResponseObserver<AnchorListData>(null) {
            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                view?.let {
                    it.onAnchorList(isRefresh,
                        if (response == null || response.data == null) null else response.data!!.list,
                        false)
                }
            }

            override fun onError(e: Throwable?) {
                view?.onAnchorNetError()
            }
        })
    }

    override fun onDetach() {
        // The countdown is disposed before the base detach, so no tick or refetch starts from this
        // presenter once it is detached.
        dayBoxCountDown?.dispose()
        super.onDetach()
    }

    fun likeOrUnLike(id: String?, like: Boolean, likeCount: Int) {
        // Null, empty or non-digit ids such as "12a" return without any request.
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id))
            return
        userModel.likeOrUnLike(id!!, "single_list_page", 
            object: ResponseObserver<Any?>(null) {
                // Liking moves likeCount down by one and unliking moves it up: 10 with like true
                // gives 9, and the view gets like false. Errors leave the view unchanged.
                override fun onSuccess(response: BaseResponse<Any?>?) {
                    // Liking moves likeCount down by one and unliking moves it up: 10 with like
                    // true gives 9, and the view gets like false. Errors leave the view unchanged.
                    val newCount = if (like) likeCount - 1 else likeCount + 1
                    view?.onLikeResult(id, !like, newCount)
                }

                override fun onError(e: Throwable?) {
                }
            }
        )
    }


}
