/*
 * Retrofit posts of the caller's body to the game list and play endpoints, each returned as an
 * RxJava Observable that sends the request on subscribe.
 */
package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.game.GameListData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The game list screen's calls. */
interface GameApi {
    @POST("/v1/game/list")
    fun gameList(@Body requestBody: RequestBody?): Observable<BaseResponse<GameListData>>

    @POST("/v1/game/play")
    fun playGame(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>
}
