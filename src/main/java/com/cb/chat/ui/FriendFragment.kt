package com.cb.chat.ui

import android.os.Bundle
import app.rx.RxSchedulers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.transform.LifecycleBindTransformer
import com.cb.chat.adapter.FriendAdapter
import com.cb.http.BaseResponse
import com.cb.http.model.MessageModel
import com.net.httpworker.entity.IntimateFriend
import app.websocket.handler.ResponseObserver
import app.websocket.handler.ProductRequest

/**
 * The messages tab's intimacy page: the account's intimate friends (/v1/message/friend/list) in
 * FriendAdapter's cells, loaded each time the page comes on screen (its tab chosen, or the app back
 * in front), so the gifts and calls made since show.
 */
class FriendFragment : Fragment() {
    private val adapter by lazy { FriendAdapter(context) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FriendFragment.adapter
        }

    override fun onResume() {
        super.onResume()
        val observer = object : ResponseObserver<List<IntimateFriend>>(null) {
            override fun onSuccess(response: BaseResponse<List<IntimateFriend>>?) {
                adapter.clear()
                adapter.addAll(response?.data)
            }
        }
        MessageModel(lifecycle).messageService.friendList(ProductRequest().build())
            .compose(LifecycleBindTransformer(lifecycle))
            ?.let { RxSchedulers.applySchedulers(it) }
            ?.subscribe(observer as io.reactivex.Observer<Any>)
    }
}
