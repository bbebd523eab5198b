/*
 * Binds GameInfo rows using item_game_mine, which shows only the game icon. Row clicks go through
 * the base adapter's mListener with the row position and the item.
 */
package com.cb.gamekit.adapter

import android.content.Context
import android.view.View
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.gamekit.R
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.game.GameInfo
import image.ImageLoader

class MyGameAdapter(context: Context) : BaseRVAdapter<GameInfo>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_game_mine
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // As in HotGameAdapter, the position serves as the index into mList.
        val item: GameInfo = mList.get(position)

        val gameImg: RoundedImageView? = holder?.getView(R.id.game_img) as RoundedImageView?
        ImageLoader.load(mContext, item.getIcon(), gameImg)
        // The null check runs at click time, so setting or clearing mListener later also affects
        // rows that are already bound.
        holder?.itemView?.setOnClickListener(View.OnClickListener { if(mListener!=null) mListener.onItemClick(position, item) })

    }
}
