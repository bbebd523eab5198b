/*
 * Builds each page in code as a centered vertical column of picture, title and description, kept
 * in the holder so binding needs no lookups.
 */
package com.cb.storeui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.net.httpworker.entity.VipBannerDataBean
import com.youth.banner.adapter.BannerAdapter

/** The VIP popup's feature pages: picture, title and description each. */
class BannerItemAdapterPop(list: List<VipBannerDataBean>, private val context: Context) :
    BannerAdapter<VipBannerDataBean, BannerItemAdapterPop.Holder>(list) {
    /**
     * The three child views are held directly; the LinearLayout is only passed on as the item
     * view.
     */
    class Holder(view: LinearLayout, val image: ImageView, val title: TextView, val desc: TextView) :
        RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val image = ImageView(context)
        val title = TextView(context)
        val desc = TextView(context)
        /**
         * The picture is 120 by 120 pixels; the two texts get a vertical LinearLayout's default
         * params, full width and wrapped height.
         */
        page.addView(image, LinearLayout.LayoutParams(120, 120))
        page.addView(title)
        page.addView(desc)
        return Holder(page, image, title, desc)
    }

    override fun onBindView(holder: Holder, data: VipBannerDataBean, position: Int, size: Int) {
        holder.image.setImageResource(data.img)
        // Both values are turned to Int and used as string resource ids; when a value is null the
        // text is left as the view had it, which on a reused page is the previous item's.
        data.intTitle?.let { holder.title.setText(it.toInt()) }
        data.mTag?.let { holder.desc.setText(it.toInt()) }
    }
}
