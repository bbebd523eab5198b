/*
 * Shows the watched-video records as rows and sends each tap to a static handler in the companion:
 * the row opens the host's profile, the call button starts a call, and the like count toggles. The
 * like handler changes the record in the list first, redraws its row, then tells the backend; each
 * row's display comes only from its record's own fields.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.router.provider.CallingServiceProvider
import com.net.httpworker.entity.HistoryRecord
import image.ImageLoader

/** Watched videos, one row each: the host (tap: profile), the video's likes (tap: like or unlike) and a call button. */
class HistoryRecordAdapter(context: Context) : BaseRVAdapter<HistoryRecord>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_history_record

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val record = mList[position]
        val avatar = holder.getView<ImageView>(R.id.iv_history_avatar)
        ImageLoader.load(mContext, record.avatar, avatar)
        holder.getView<TextView>(R.id.tv_history_name).text = record.nickname
        val like = holder.getView<TextView>(R.id.tv_history_like)
        like.text = record.like_count.toString()
        like.isSelected = record.isLiked
        // The record rides on the view's tag, so onItemClick can recover it from the tapped view
        // alone.
        like.tag = record
        like.setOnClickListener { onItemClick(this, it) }
        holder.itemView.setOnClickListener { onRecordClick(this, record, it) }
        holder.getView<View>(R.id.iv_history_call).setOnClickListener { onCoinsRecordClick(this, record, it) }
    }

    companion object {
        /** The like of the row's record (the view's tag) flips, and the host's like is sent. */
        @JvmStatic
        fun onItemClick(adapter: HistoryRecordAdapter, view: View?) {
            val record = view?.tag as? HistoryRecord ?: return
            record.isLiked = !record.isLiked
            // The count follows the new state: a count of 5 while unliked becomes 6 once liked,
            // and a second tap brings it back to 5.
            record.like_count += if (record.isLiked) 1 else -1
            adapter.notifyItemChanged(adapter.mList.indexOf(record))
            // Both callbacks are empty, so the row keeps the flipped state whatever the backend
            // answers.
            UserModel().likeOrUnLike(record.anchor_id.toString(), "history_record", object : ResponseObserver<Any?>(null) {
                override fun onSuccess(response: BaseResponse<Any?>?) {}
                override fun onError(e: Throwable?) {}
            })
        }

        /** The call button: a paid video call to the record's host. */
        @JvmStatic
        fun onCoinsRecordClick(adapter: HistoryRecordAdapter, record: HistoryRecord, view: View) {
            CallingServiceProvider.call("history_record", record.anchor_id.toString())
        }

        /** The row: the host's profile. */
        @JvmStatic
        fun onRecordClick(adapter: HistoryRecordAdapter, record: HistoryRecord, view: View) {
            // The same profile route as the chat's peer tap, with this screen named as the source.
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", record.anchor_id)
                .withString("source", "history_record").navigation()
        }
    }
}
