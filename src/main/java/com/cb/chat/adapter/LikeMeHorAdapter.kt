/*
 * Binds the horizontal strip of liker avatars inside the like-me header. The parent adapter sets
 * the lock flag before adding each page. That flag chooses how avatars are loaded and is also
 * reported in click analytics. Tapping any avatar opens LikeMeActivity.
 */
package com.cb.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.chat.ui.LikeMeActivity
import com.hjq.shape.view.ShapeView
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.anchor.LikeMeAnchor
import transform.RoundedCornersTransform
import image.ImageLoader
import analytics.AnalyticsTracker

class LikeMeHorAdapter(context: Context?) : BaseRVAdapter<LikeMeAnchor>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_like_me_hor
    }
    /**
     * Treated as locked until setLock is called. Changing the flag does not rebind rows already
     * shown; only later binds use the new value.
     */
    private var isLock: Boolean = true
    fun setLock(isLock: Boolean){
        this.isLock = isLock
    }
    fun getLock(): Boolean{
       return  isLock
    }
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val entity = mList[position]
        val userImg: RoundedImageView? = holder?.getView(R.id.user_img)
        val shapeView: ShapeView? = holder?.getView(R.id.un_look_view)
        // Locked avatars get the default-avatar placeholder and a rounded-corners transform.
        // Unlocked ones get a shape placeholder and no transform.
        if (isLock){
           val  options = RequestOptions().placeholder(R.drawable.img_rect_default_avatar).error(R.drawable.img_rect_default_avatar).transform(RoundedCornersTransform(30,1))
            ImageLoader.load(
                mContext,
                entity.avatar,
                userImg,
                options
            )
        }else{
            val  options = RequestOptions().placeholder(R.drawable.shape_placeholder).error(R.drawable.img_rect_default_avatar)
            ImageLoader.load(
                mContext,
                entity.avatar,
                userImg,
                options
            )
        }



        // The listener captures the entity bound at this moment, so a reused row reports whichever
        // item it was last bound to.
        holder!!.itemView.setOnClickListener { view: View -> onAnchorClick(this, entity, view) }

    }

    companion object {
        @JvmStatic
        fun onAnchorClick(adapter: LikeMeHorAdapter, entity: LikeMeAnchor, view: View) {
            val intent = Intent(view.context, LikeMeActivity::class.java)
            view.context.startActivity(intent)

            val properties: HashMap<String?, Any?> = object : HashMap<String?, Any?>() {
                init {
                    put("anchor_id", entity.id)
                    put("locked_status", adapter.getLock())
                }
            }
            AnalyticsTracker.track("like_me_anchor_click", properties)
        }
    }
}
