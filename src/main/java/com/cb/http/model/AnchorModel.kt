package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.AnchorApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.net.httpworker.entity.anchor.MediaVideoEntity
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse

class AnchorModel(var lifecycle: Lifecycle? = null) : ListModel() {
    /**
     * Built lazily on the first anchorService() call; the shared RetrofitClient instance is
     * created only if still null.
     */
    private val service by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(AnchorApi::class.java)
    }

    /**
     * Page and resource type are sent as the body fields "page" and "resource_type".
     */
    fun loadPrivateMedia(
        page: Int,
        resourceType: Int,
        observer: ResponseObserver<PrivateMediaAnchorResponse?>?
    ) {
        val body = ProductRequest()
        body.put(page, "page")
        body.put(resourceType, "resource_type")
        execute(anchorService().loadPrivateMedia(body.body()), lifecycle, observer)
    }

    /** A page of hosts with their videos, the page sent as "page". */
    fun getMediaVideoList(page: Int, observer: ResponseObserver<MediaVideoEntity>?) {
        val body = ProductRequest()
        body.put(page, "page")
        execute(anchorService().mediaVideoList(body.body()), lifecycle, observer)
    }

    /**
     * Public accessor for the private lazy service; the first call triggers its creation.
     */
    fun anchorService(): AnchorApi {
        return service
    }

}
