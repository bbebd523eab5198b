/*
 * Hosts two parts: MediaFragment, added into fl_videos, and above it a snapping list of unlocked
 * videos. The list is filled from a single request made through ListModel and tied to the
 * activity's lifecycle, and it hides itself when the response holds no videos.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.CardApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.chat.R
import com.cb.chat.adapter.VideoRecommendAdapter
import com.cb.discover.MediaFragment
import com.cb.http.BaseResponse
import com.net.httpworker.entity.BlurMsgEntity
import http.RetrofitClient

/**
 * The recommended videos page: the account's unlocked card videos (`/v1/user/card/unlock_video_list`) a page
 * each in [VideoRecommendAdapter], shown while there are any, above the hosts' video feed ([MediaFragment]).
 */
class VideoRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_recommend)
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding it again would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_videos, MediaFragment()).commit()
        findViewById<View>(R.id.tv_close).setOnClickListener { onCloseClick(this, it) }
        val list = findViewById<RecyclerView>(R.id.rv_recommend)
        val adapter = VideoRecommendAdapter()
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Each fling settles on exactly one item, like a pager.
        PagerSnapHelper().attachToRecyclerView(list)
        // Creates the shared client on first use so that the create call below has an instance.
        if (RetrofitClient.instance == null) RetrofitClient.instance = RetrofitClient()
        val api = RetrofitClient.instance!!.create(CardApi::class.java)
        ListModel().execute(api.unlockVideoList(ProductRequest().body()), lifecycle, object : ResponseObserver<BlurMsgEntity?>() {
            override fun onSuccess(response: BaseResponse<BlurMsgEntity?>) {
                adapter.videos = response.data?.list.orEmpty()
                // A null data or list gives an empty list, which hides the section.
                list.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        })
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: VideoRecommendActivity, view: View?) = activity.finish()
    }
}
