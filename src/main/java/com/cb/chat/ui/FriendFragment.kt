package com.cb.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.adapter.FriendAdapter

/**
 * The messages tab's intimacy page: the account's intimate friends in FriendAdapter's cells. No
 * call of this build lists them, so the page stays empty.
 */
class FriendFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FriendAdapter(context)
        }
}
