/*
 * Binds each followed anchor row: avatar, nickname, city, country flag, an online-status dot and a
 * level badge. Row clicks are forwarded to mListener with the position and item.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

class MyFollowAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_my_follow

    /**
     * Clamps the level to the range 0..10 and looks up the drawable named ic_level_N. For example,
     * 15 gives ic_level_10, while -3 or null gives ic_level_0. getIdentifier returns 0 for an
     * unknown name rather than throwing, so the catch fallback covers only thrown exceptions.
     */
    private fun getLevelImageRes(levels: Int?): Int {
        var level = 0
        if (levels != null) {
            level = if (levels >= 10) 10 else if (levels <= 0) 0 else levels
        }
        return try {
            mContext.resources.getIdentifier(
                "ic_level_$level",
                "drawable",
                mContext.packageName
            )
        }catch (e: Exception){
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val data = mList[position]
        val ivAvatar = holder.getView(R.id.iv_avatar) as ImageView
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvCity = holder.getView(R.id.tv_city) as TextView
        val ivCountry = holder.getView(R.id.country_img) as ImageView
        val ivOnlineStatus = holder.getView(R.id.online_status_img) as ImageView
        val ivLevel = holder.getView(R.id.level_img) as ImageView

        ImageLoader.load(mContext, data.avatar, ivAvatar)
        tvName.text = data.nickname
        val city = data.location?.city
        tvCity.text = city
        // INVISIBLE rather than GONE keeps the city's space, so the row layout stays the same when
        // the city is missing.
        tvCity.visibility = if (city.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        ImageLoader.load(mContext, data.country_icon, ivCountry)
        
        // Status 2 shows busy and 3 shows online. Any other value, including null, shows offline.
        when (data.online) {
            2 -> ivOnlineStatus.setImageResource(R.drawable.ic_point_busy)
            3 -> ivOnlineStatus.setImageResource(R.drawable.ic_point_online)
            else -> ivOnlineStatus.setImageResource(R.drawable.ic_point_offline)
        }

        ivLevel.setImageResource(getLevelImageRes(data.levels))

        // The position is captured at bind time and passed to the listener together with the item.
        holder.itemView.setOnClickListener {
            if (mListener != null) {
                mListener.onItemClick(position, data)
            }
        }
    }
}
