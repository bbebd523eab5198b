/*
 * Binds each intimate friend row with avatar, name, country flag, online status, intimacy value,
 * level badge and optional city. The level badge is found by building a drawable name from the
 * clamped level number. A row click passes the position and bean to the base adapter's listener.
 */
package com.cb.chat.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.IntimateFriend
import image.ImageLoader

class FriendAdapter(context: Context?) : BaseRVAdapter<IntimateFriend>(context) {

    override fun getLayoutId(position: Int): Int = R.layout.item_friend

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val bean = mList[position]
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivCountry = holder.getView<ImageView>(R.id.country_img)
        val ivStatus = holder.getView<ImageView>(R.id.online_status_img)
        val tvPoint = holder.getView<TextView>(R.id.intimate_values_tv)
        val ivLevel = holder.getView<ImageView>(R.id.level_img)
        val tvCity = holder.getView<TextView>(R.id.tv_city)



        // Both branches set visibility, so a recycled row that once showed a city is hidden again
        // when the new bean has none.
        if(bean.city.isNullOrEmpty()){
            tvCity.gone()
        }else{
            tvCity.visible()
            tvCity.text = bean.city
        }
        ImageLoader.load(mContext, bean.anchor_avatar, ivAvatar)
        tvName.text = bean.nickname
        ImageLoader.load(mContext, bean.country_img, ivCountry)
        // 3 means online, 2 means busy, and any other value, including null, shows offline.
        when (bean.online) {
            3 -> ivStatus.setImageResource(R.drawable.ic_point_online)
            2 -> ivStatus.setImageResource(R.drawable.ic_point_busy)
            else -> ivStatus.setImageResource(R.drawable.ic_point_offline)
        }
        // For example, intimate_value 35 is shown as "35℃".
        tvPoint.text = bean.intimate_value.toString() + "℃"
        ivLevel.setImageResource(getLevelImageRes(bean.intimate_levels))
        // The position and bean are captured at bind time.
        holder.itemView.setOnClickListener { mListener?.onItemClick(position, bean) }
    }

    /**
     * Clamps the level to 0..10 before building the name. For example, 14 gives ic_level_10, and
     * -3 or null gives ic_level_0.
     */
    private fun getLevelImageRes(levels: Int?): Int {
        var level = 0
        levels?.let {
            level = when {
                it >= 10 -> 10
                it > 0 -> it
                else -> 0
            }
        }
        try {
            // getIdentifier reports a missing name by returning 0, not by throwing. The catch
            // therefore only handles thrown exceptions.
            level = mContext.resources.getIdentifier("ic_level_${level}", "drawable", mContext.packageName)
        } catch (e : Exception) {
            e.printStackTrace()
            level = R.drawable.ic_level_0
        }
        return level
    }

}
