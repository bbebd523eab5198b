package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.IntimateFriend
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The message part's backend calls (MessageModel.messageService). */
interface MessageApi {
    /** The account's intimate friends, most intimate first (the messages tab's intimacy page). */
    @POST("/v1/message/friend/list")
    fun friendList(@Body requestBody: RequestBody?): Observable<BaseResponse<List<IntimateFriend>>>
}
