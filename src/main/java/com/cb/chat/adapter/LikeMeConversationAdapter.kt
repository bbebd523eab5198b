/*
 * Shows one collapsible header row in a vlayout list that holds a pull-to-refresh horizontal strip
 * of anchors who liked the user, fed page by page by LikeMePresenter. initLayout must run first:
 * it adds the single item, and setData only rebinds existing items. Presenter results arrive
 * through setData, which stores the total, the lock flag and the latest page, then triggers a
 * payload bind. That bind fills the inner LikeMeHorAdapter. The load-more listener and refreshData
 * both change the shared page counter, and the counter decides whether the next result replaces
 * the strip or is appended to it.
 */
package com.cb.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.request.RequestOptions
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.chat.databinding.ItemConversationLikeMeBinding
import com.cb.chat.ui.LikeMeActivity
import com.cb.im.presenter.LikeMePresenter
import com.library.common.refresh.ClassicsFooter
import com.library.common.refresh.MaterialHeader
import com.net.httpworker.entity.anchor.LikeMeAnchor
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import transform.RoundedCornersTransform
import image.ImageLoader
import analytics.AnalyticsTracker

class LikeMeConversationAdapter(context: Context?, private val presenter: LikeMePresenter) : BaseVLayoutAdapter<LikeMeAnchor>(context) {


    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_conversation_like_me
    }
    /**
     * Text shown in likeMeTotalTv on the first page. It stays "0" until setData supplies a value.
     */
    private var total: String? = "0"
    private var isLock: Boolean = true
    /**
     * Current page number. At 1 the next payload bind clears and refills the strip; above 1 it
     * appends.
     */
    private var page: Int = 1
    fun initLayout(){

        // The single row the whole section binds into. Binding reads the adapter's own fields,
        // never this item's values.
        add(LikeMeAnchor("", "", 1, "", 0, 1, ""))
    }
    private var list: MutableList<LikeMeAnchor>? = null
    /**
     * Keeps only the most recent page, replacing the previous list reference rather than merging
     * with it.
     */
    fun setData(total: String?, isLock: Boolean, list: MutableList<LikeMeAnchor>) {
        this.total = total
        this.isLock = isLock
        this.list = list
        // The "1" payload routes every row to the partial-bind branch instead of onBindItemView.
        notifyItemRangeChanged(0, itemCount, "1")
    }

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads?.isNotEmpty() == true) {
            val binding = ItemConversationLikeMeBinding.bind(holder.itemView)
            var hasData = false
            if (list != null){
                hasData = list!!.isNotEmpty()
            }
            binding.apply {
                // The inner adapter is created during the one-time setup in onBindItemView. If
                // that setup has not run, the null-safe calls below do nothing.
                val adapter = likeMeRecycler.adapter as LikeMeHorAdapter?
                // 如果是第一次加载，设置数据
                if (page == 1) {
                    val layoutParams = binding.likeMeLayout.layoutParams
                    // An empty first page collapses the row to height 0, hiding the section.
                    if (hasData) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.height = 0
                    }
                    likeMeTotalTv.setText(total)
                    // Clearing here, before the addAll below, makes page 1 replace old entries
                    // instead of adding to them.
                    adapter?.clear()
                    adapter?.setLock(isLock)
                    if (list != null && list!!.size > 0) {
                        // The last entry of the page supplies the preview avatar. For example, a
                        // 5-item list shows the avatar of list[4].
                        val index = list!!.size - 1
                        var anchor:LikeMeAnchor = list!!.get(index)
                        ImageLoader.load(mContext, anchor.avatar, firstLikeMeImage, RequestOptions.bitmapTransform(RoundedCornersTransform(30, 1)))
                    }
                } else {
                    // Pages after the first always keep the row visible, even when they come back
                    // empty.
                    binding.likeMeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Runs on every payload bind and ends the load-more animation started by the
                // listener below.
                binding.refreshLayout.finishLoadMore()

                adapter?.addAll(list)
            }
        } else {
            onBindItemView(holder, position)
            // A full rebind (a first bind after the page came, or the whole list changing) drops
            // the payload: the first page is shown again.
            if (list != null && page == 1) onBindViewHolder(holder, position, mutableListOf<Any>("1"))
        }
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // The tag marks a view whose one-time setup has run. Views that are bound again keep it,
        // so the listeners and the inner adapter are not recreated.
        val tag = holder?.itemView?.tag
        val binding = ItemConversationLikeMeBinding.bind(holder!!.itemView)
        if (tag == null) {
            binding?.apply {
                // 刷新头部
                refreshLayout.setRefreshHeader(MaterialHeader(mContext))
                // 刷新尾部
                refreshLayout.setRefreshFooter(RefreshFooterWrapper(ClassicsFooter(mContext)), -1, -2)


                val manager = LinearLayoutManager(mContext).apply {
                    orientation = RecyclerView.HORIZONTAL
                }


                val likeMeHorAdapter = LikeMeHorAdapter(mContext)


                likeMeRecycler.layoutManager = manager

                likeMeRecycler.adapter = likeMeHorAdapter

                // Passes the inner adapter so the click event can report its current lock state.
                borderImg.setOnClickListener { invokeEntryClick(this@LikeMeConversationAdapter, likeMeHorAdapter, it) }
                // 上拉加载更多
                refreshLayout.setOnLoadMoreListener {
                    // The page is incremented before the request, so the result that comes back
                    // through setData takes the append branch.
                    page++
                    presenter.requestLikeMeData(page)
                }


            }

        }
        holder.itemView.tag = true
    }
    fun refreshData() {
        // Resetting to 1 makes the next setData result replace the strip and re-run the height and
        // total logic.
        page = 1
        presenter.requestLikeMeData(page)
    }

    companion object {
        @JvmStatic
        fun invokeEntryClick(adapter: LikeMeConversationAdapter, likeMeHorAdapter: LikeMeHorAdapter, view: View) {
            AnalyticsTracker.track("like_me_entry_click", object : HashMap<String?, Any?>() {
                init {
                    put("locked_status", likeMeHorAdapter.getLock())
                }
            })
            val intent = Intent(view.context, LikeMeActivity::class.java)
            view.context.startActivity(intent)
        }
    }
}
