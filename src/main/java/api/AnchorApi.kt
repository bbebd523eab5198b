/*
 * Retrofit declarations of two host-list endpoints. Each posts the caller's optional body and
 * returns an RxJava Observable of BaseResponse.
 */
package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.anchor.MediaVideoEntity
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AnchorApi {
    /**
     * The payload type is nullable, so a successful response may still carry no media.
     */
    @POST("/v1/anchor/private_media/list")
    fun loadPrivateMedia(@Body requestBody: RequestBody?): Observable<BaseResponse<PrivateMediaAnchorResponse?>>

    /** A page of hosts with their videos ("page" from 1). */
    @POST("/v1/anchor/video/list")
    fun mediaVideoList(@Body requestBody: RequestBody?): Observable<BaseResponse<MediaVideoEntity>>
}
