package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.account.BindPhoneStatus
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The account's phone binding. */
interface AccountApi {
    /** Whether the phone row shows, and the number bound. */
    @POST("/v1/user/phone/status")
    fun bindPhone(@Body requestBody: RequestBody?): Observable<BaseResponse<BindPhoneStatus>>

    /** Binds phone_num (area code and number) to the account. */
    @POST("/v1/user/phone/bind")
    fun bindPhoneNum(@Body requestBody: RequestBody?): Observable<BaseResponse<BindPhoneStatus>>
}
