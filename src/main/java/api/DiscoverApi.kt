package api

import com.cb.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The discover page's call (DiscoverModel). */
interface DiscoverApi {
    /** The discover entry for the body's "function_id". */
    @POST("/v1/discover/info")
    fun fetchDiscover(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>
}
