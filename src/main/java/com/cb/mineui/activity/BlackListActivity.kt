/*
 * Lists the blocked hosts in a RecyclerView fed by BlackListPresenter, which is obtained through
 * ViewModelProvider and so outlives configuration changes. initData wires the adapter, the
 * empty-view observer and the LiveData observer before it asks for the list, so the first answer
 * is drawn. The adapter is given the presenter as well.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.mine.ugc.BlackListPresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.BlackListAdapter

/** The account's blacklist, or its empty view; removing a row unblocks that host on the backend. */
@Route(path = "/black/list/activity")
class BlackListActivity : BaseActivity() {
    /**
     * Kept from initViewBinding for initData's view lookups, so initData relies on initViewBinding
     * having run first.
     */
    private lateinit var root: View

    override val layoutResId: Int
        get() = R.layout.activity_blacklist

    override fun initViewBinding(rootView: View) {
        root = rootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.blacklist_title)
    }

    override fun initData() {
        val presenter = ViewModelProvider(this)[BlackListPresenter::class.java]
        val adapter = BlackListAdapter(this, presenter)
        val list = root.findViewById<RecyclerView>(R.id.rvBlacklist)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val empty = root.findViewById<View>(R.id.tvEmpty)
        // the empty view follows the rows: the list as it comes, and each remove
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Visibility is recomputed from the whole count on every change: removing the last
                // row gives itemCount 0 and shows tvEmpty.
                empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        presenter.blackList.observe(this) {
            // Clearing before adding means a second reply replaces the rows instead of appending
            // to them.
            adapter.clear()
            adapter.addAll(it)
        }
        // Asked last, after the observer is registered, so the reply is observed.
        presenter.getBlackList()
    }
}
