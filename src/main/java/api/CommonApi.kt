package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.UpgradeBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** App-wide settings from the backend. */
interface CommonApi {
    @POST("/v1/common/config")
    fun getConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<UpgradeBean>>

    /** A popup (its code) was closed. */
    @POST("/v1/common/pop/close")
    fun closePopup(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

    /** A report on a user: type, content (the reason) and anchor_id. */
    @POST("/v1/user/report")
    fun report(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

    /** The home labels of an app type. */
    @GET("/v1/common/labels")
    fun labelList(@Query("app_type") appType: Int): Observable<BaseResponse<HomeLabelData>>
}
