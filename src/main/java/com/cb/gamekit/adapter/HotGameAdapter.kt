package com.cb.gamekit.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.gamekit.R
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.game.GameInfo
import image.ImageLoader

/**
 * Binds the hot-games grid rows: icon, title and play count for each GameInfo.
 */
class HotGameAdapter(context: Context) : BaseRVAdapter<GameInfo>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_game_hot
    }

    override fun onBindItemView(holder: SuperViewHolder?, viewType: Int) {
        // viewType is used as the row index into mList and is passed to onItemClick together with
        // the item.
        val item: GameInfo = mList.get(viewType)

        val game_img: RoundedImageView? = holder?.getView(R.id.game_img) as RoundedImageView?
        val game_name_tv: TextView? = holder?.getView(R.id.game_name_tv) as TextView?
        val play_count_tv: TextView? = holder?.getView(R.id.play_count_tv) as TextView?
        ImageLoader.load(mContext, item.getIcon(), game_img)
        game_name_tv?.setText(item.getGame_title())
        play_count_tv?.setText(item.getPlay_count())

        // mListener is read at tap time, so a listener set after binding still receives clicks.
        holder?.itemView?.setOnClickListener(View.OnClickListener { if(mListener!=null) mListener.onItemClick(viewType, item) })

    }
}
