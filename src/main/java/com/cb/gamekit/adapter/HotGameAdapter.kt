/*
 * Binds GameInfo rows in a RecyclerView list. The base adapter inflates item_game_hot for every
 * view type, and onBindItemView fills in the icon, title and play count for the item at that row
 * of mList, then passes row clicks on to the base class's mListener.
 */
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

class HotGameAdapter(context: Context) : BaseRVAdapter<GameInfo>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_game_hot
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // The position is the row index into mList and is passed to onItemClick together with
        // the item.
        val item: GameInfo = mList.get(position)

        // The casts are to nullable types, so a null holder gives null views and the setText calls
        // below are skipped.
        val gameImg: RoundedImageView? = holder?.getView(R.id.game_img) as RoundedImageView?
        val gameNameTv: TextView? = holder?.getView(R.id.game_name_tv) as TextView?
        val playCountTv: TextView? = holder?.getView(R.id.play_count_tv) as TextView?
        ImageLoader.load(mContext, item.getIcon(), gameImg)
        gameNameTv?.setText(item.getGame_title())
        playCountTv?.setText(item.getPlay_count())

        // mListener is read when the click happens, not at bind time, so a listener set after
        // binding still gets clicks on rows already bound.
        holder?.itemView?.setOnClickListener(View.OnClickListener { if(mListener!=null) mListener.onItemClick(position, item) })

    }
}
