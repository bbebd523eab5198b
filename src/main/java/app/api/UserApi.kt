/*
 * Declares the Retrofit service behind most user-facing requests: profiles, tasks and rewards,
 * family wallets, block lists, exchanges, banners and anchor lists. Every method POSTs one request
 * body to a fixed path and decodes the reply as a BaseResponse of an entity type, or of Any? where
 * callers read the data untyped. Most methods return an RxJava Observable that sends its request
 * when subscribed. getProfile instead returns a Retrofit Call, which must be executed or enqueued
 * and can be used only once. Several endpoints come in list and claim pairs, such as the task, act
 * and VIP task lists with their award calls.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.CharmingTaskEntity
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.ExchangeData
import com.net.httpworker.entity.ExchangeResult
import com.net.httpworker.entity.LevelData
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.MyAnchorsBean
import com.net.httpworker.entity.PlayHistoryEntity
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.StoryRespond
import com.net.httpworker.entity.TaskInfo
import com.net.httpworker.entity.UnionExtractsResponse
import com.net.httpworker.entity.UnionManagerBean
import com.net.httpworker.entity.UnionWalletBean
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.VipTaskData
import com.net.httpworker.entity.anchor.AnchorCommentEntity
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.anchor.LikeMeResponse
import com.net.httpworker.entity.BannerResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Return nullability is mixed: some methods declare Observable? and need a null check, others do
 * not. getProfile and getProfileRx post to the same profile path, one as a Call for blocking or
 * callback use and one as an Observable, so a change to that endpoint affects both. Body
 * parameters are mostly nullable, but getBanners and getProfileMarks require a non-null
 * RequestBody. The paths of getBanners and bindInviteCode have no leading slash, so Retrofit
 * resolves them against the base URL's path rather than the host root.
 */
interface UserApi {

    /**获取用户信息**/
    @POST("/v1/user/info")
    fun getUserInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<UserData>>?

    /**加载用户信息**/
    @POST("/v1/user/newProfile")
    fun getNewProfile(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorData>>?

    @POST("/v1/user/profile")
    fun getProfile(@Body requestBody: RequestBody?): Call<BaseResponse<AnchorData>>?

    /** 增加用户预约主播记录或主动观看视频记录**/
    @POST("/v1/user/record/message")
    fun recordMessage(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**用户profile**/
    @POST("/v1/user/profile")
    fun getProfileRx(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorData>>

    /**主播点赞**/
    @POST("/v1/profile/like")
    fun likeProfile(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>?

    /**获取vip任务**/
    @POST("/v1/user/task/vip")
    fun getVipTask(@Body requestBody: RequestBody?): Observable<BaseResponse<VipTaskData?>>?

    /**领取奖励**/
    @POST("/v1/user/task/vip_receive")
    fun receiveVipTask(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>?

    /**获取等级配置**/
    @POST("/v1/user/levels/config")
    fun getLevelConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<LevelData?>>?

    /**获取AB配置**/
    @POST("/v1/user/ab/config")
    fun getAbConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<AbConfig>>?

    /**获取系统的广播**/
    @POST("/v1/user/packageC/popWindow")
    fun getPopWindow(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**看视频开箱**/
    @POST("/v1/user/task/open_box")
    fun openDayBox(@Body requestBody: RequestBody?): Observable<BaseResponse<DayBoxData>>?

    /**查询开箱配置**/
    @POST("/v1/user/task/box_config")
    fun getDayBoxConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<DayBoxConfig?>>?

    /**检测vip限流**/
    @POST("/v1/user/viplimit_check")
    fun checkVipLimit(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**使用子服的isUnionManager判断是否族长**/
    @POST("/v1/user/unions/isUnionManager")
    fun checkUnionManager(@Body requestBody: RequestBody?): Observable<BaseResponse<UnionManagerBean>>

    /**开通家族钱包**/
    @POST("/v1/user/unions/openUnionsWallet")
    fun openUnionsWallet(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**获取家族钱包数据**/
    @POST("/v1/user/unions/unionsWallet")
    fun getUnionsWallet(@Body requestBody: RequestBody?): Observable<BaseResponse<UnionWalletBean>>

    /**请求家族配置列表V2**/
    @POST("/v1/user/unions/getUnionsTransformV2")
    fun getUnionsTransform(@Body requestBody: RequestBody?): Observable<BaseResponse<UnionExtractsResponse>>

    /**获取桌面轮播配置**/
    @POST("/v1/user/packageC/bannerSwitch")
    fun getBannerSwitch(@Body requestBody: RequestBody?): Observable<BaseResponse<BannerSwitchData?>>

    //战力相关接口
    @POST("v1/user/list/banner")
    fun getBanners(@Body bodyRequest: RequestBody): Observable<BaseResponse<BannerResponse>>

    /**获取黑名单**/
    @POST("/v1/user/block/list")
    fun getBlockList(@Body bodyRequest: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    @POST("/v1/anchor/list/like")
    fun getLikeVisitors(@Body bodyRequest: RequestBody?): Observable<BaseResponse<LikeVisitorData>>

    /**星座配对列表**/
    @POST("/v1/constellation/my_constellation_list")
    fun getConstellationList(@Body bodyRequest: RequestBody?): Observable<BaseResponse<AnchorListData>>

    /**替换话术列表接口**/
    @POST("/v1/user/answer_script/v2")
    fun getAnswerScript(@Body bodyRequest: RequestBody?): Observable<BaseResponse<StoryRespond>>


    /**喜欢我的Gift**/
    @POST("/v1/message/like/list")
    fun getLikeMeList(@Body bodyRequest: RequestBody?): Observable<BaseResponse<LikeMeResponse?>>

    /**提交新用户id**/
    @POST("/v1/user/update/unionId")
    fun updateUnionId(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Any?>>

    /**获取评论标签**/
    @POST("/v1/user/profile/marks")
    fun getProfileMarks(@Body requestBody: RequestBody): Observable<BaseResponse<AnchorCommentEntity?>>?

    /**获取兑换列表**/
    @POST("/v1/user/exchange/list")
    fun getExchangeList(@Body bodyRequest: RequestBody?): Observable<BaseResponse<ExchangeData>>

    /**发送兑换金币**/
    @POST("/v1/user/exchange/send")
    fun sendExchange(@Body bodyRequest: RequestBody?): Observable<BaseResponse<ExchangeResult>>

    /**黑名单检测**/
    @POST("/v1/user/block/check")
    fun checkBlock(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Block?>>?

    /**拉黑用户**/
    @POST("/v1/user/block")
    fun blockUser(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Any?>>?

    /**解锁相册**/
    @POST("/v1/user/album/unlock")
    fun unlockAlbum(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Any?>>?

    @POST("/v1/user/act/list")
    fun getActList(@Body bodyRequest: RequestBody?): Observable<BaseResponse<CharmingTaskEntity?>>

    /**
     * Pairs with getActList above. Like receiveTaskAward and receiveVipTask, its reply is decoded
     * as Any?, so no typed award data comes back.
     */
    @POST("/v1/user/act/getAward")
    fun receiveActAward(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Any?>>

    /**查询收入保密**/
    @POST("/v1/user/card/list_order")
    fun getPlayHistory(@Body requestBody: RequestBody?): Observable<BaseResponse<PlayHistoryEntity>>

    /**
     * Posts to an anchor list path but decodes into RecommendAnchorData, not the AnchorListData
     * used by getBlockList and getConstellationList, so its response model differs from those
     * lists.
     */
    @POST("/v1/anchor/list/close_call")
    fun getCloseCallAnchors(@Body requestBody: RequestBody?): Observable<BaseResponse<RecommendAnchorData>>

    /**获取一次性任务数据**/
    @POST("/v1/user/taskV2/list")
    fun getTaskList(@Body requestBody: RequestBody?): Observable<BaseResponse<TaskInfo>>

    /**领取奖励**/
    @POST("/v1/user/taskV2/getAward")
    fun receiveTaskAward(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**绑定渠道id**/
    @POST("v1/user/bind_invite_code")
    fun bindInviteCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**获取家族主播列表**/
    @POST("/v1/user/unions/unionAnchorList")
    fun getUnionAnchorList(@Body requestBody: RequestBody?): Observable<BaseResponse<MyAnchorsBean>>
}
