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

    override fun onBindItemView(holder: SuperViewHolder?, viewType: Int) {
        // As in HotGameAdapter, viewType serves as the index into mList.
        val item: GameInfo = mList.get(viewType)

        // This layout binds only the icon; there is no title or count.
        val game_img: RoundedImageView? = holder?.getView(R.id.game_img) as RoundedImageView?
        ImageLoader.load(mContext, item.getIcon(), game_img)
        // The listener is checked when tapped, so one set after binding still applies.
        holder?.itemView?.setOnClickListener(View.OnClickListener { if(mListener!=null) mListener.onItemClick(viewType, item) })

    }
}
