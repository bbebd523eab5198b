package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.GameApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.net.httpworker.entity.game.GameListData

class GameModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Created on first access; the shared RetrofitClient instance is set up only if still
     * null.
     */
    private val service by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(GameApi::class.java)
    }

    fun gameList(observer: ResponseObserver<GameListData>) =
        execute(service.gameList(ProductRequest().body()), lifecycle, observer)

    /** Reports that the account opened the game at this url. */
    fun playGame(url: String) {
        val body = ProductRequest()
        body.put(url, "url")
        track(lifecycle, service.playGame(body.body()))
    }
}
