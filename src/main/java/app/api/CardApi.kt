package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.UnLockAdCarouselBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**模糊卡片相关HTTP**/
interface CardApi {

    /**模糊卡片配置**/
    @POST("/v1/user/card/vague_config")
    fun getVagueConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<UnLockAdCarouselBean>>

    /**模糊卡片金币数据**/
    @POST("/v1/user/card/coins_info")
    fun getCoinsInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**手动加币**/
    @POST("/v1/user/packageC/user/card/add_coins")
    fun addCoins(@Body requestBody: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

    /**模糊卡片解锁成功回传**/
    @POST("/v1/user/card/unlock_video_list")
    fun unlockVideoList(@Body requestBody: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

}
