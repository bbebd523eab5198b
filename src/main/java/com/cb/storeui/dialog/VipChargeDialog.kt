/*
 * Shows a VIP purchase popup with a banner carousel of three fixed slides and a horizontal list of
 * products, lets the user pick one and hands the choice to the recharge flow while logging
 * analytics events. showPopupWindow packs the source into a bundle, which parseBundle stores in
 * mSource. initView creates the presenter and wires the banner and buttons, and initData attaches
 * the adapter and asks the presenter for products. The presenter's onVipProductList fills the
 * adapter, and the recharge button reads the adapter's selection and sends it through
 * goChargeProduct.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.ReportRepo
import com.cb.store.VipPresenter
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.adapter.BannerItemAdapterPop
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogChargeVipBinding
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipBannerDataBean
import com.net.httpworker.entity.payEventValue

import app.transfer.ColorUtils
import vipview.IPaymentSuccessView
import analytics.AnalyticsTracker
import analytics.PageTracker

class VipChargeDialog : BaseChargeDialog(), IPaymentSuccessView {

    /**
     * Owns the product list and the selected row, and stays null until initData runs, so clicks
     * and tracking before then see no product.
     */
    private var adapter: VipDialogAdapter? = null
    private var presenter: VipPresenter? = null
    private var dialogBinding: DialogChargeVipBinding? = null
    /**
     * Defaults to an empty string when the bundle has no "source", and is passed unchanged to
     * goRecharge.
     */
    private var mSource: String = ""

    private val bannerVipPopData: List<VipBannerDataBean>
        get() {
            // The getter builds a new list on every read, so each call returns fresh beans for the
            // same three slides.
            val list: MutableList<VipBannerDataBean> = ArrayList()
            list.add(
                VipBannerDataBean(
                    R.drawable.img_vip_logo, R.string.str_vip_vip_logo_title, 1,
                    R.string.str_vip_free_msg
                )
            )
            list.add(
                VipBannerDataBean(
                    R.drawable.img_vip_match, R.string.str_vip_match_title, 2,
                    R.string.str_vip_match
                )
            )
            list.add(
                VipBannerDataBean(
                    R.drawable.img_vip_unlock_album,
                    R.string.str_vip_video_chat,
                    1,
                    R.string.str_vip_vip_logo
                )
            )
            return list
        }

    /**
     * Notifies the listener first, then logs the continue event while the chosen product is still
     * selected, then starts recharge with the stored source.
     */
    private fun goChargeProduct(selectProduct: Product) {
        listener?.goCharge(selectProduct)
        trackPayEvent("pop_recharge_continue")
        goRecharge(mSource, selectProduct)
    }

    private fun trackPayEvent(actionId: String) {
        val payEvent = payEventValue
        payEvent.pop_type = "main_vip_sku_popup"
        val root = PageTracker.current
        // Falls back to "other" when no page is currently tracked.
        payEvent.root = root?.name ?: "other"
        // With no selected product, for example before the list loads, the item name and amount
        // are not set by this call.
        adapter?.getSelectProduct()?.let {
            payEvent.item_name = it.name
            payEvent.item_money_amount = it.goo_price
        }
        AnalyticsTracker.logEvent(actionId, payEvent.toMap())
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogChargeVipBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun onPaymentList(list: List<Payment>?) {
    }

    /**
     * Relies on the presenter created in initView; if this ran first, presenter would be null and
     * the product request would be skipped silently.
     */
    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dialogBinding?.recyclerView?.layoutManager = linearLayoutManager
        adapter = context?.let { VipDialogAdapter(it) }
        dialogBinding?.recyclerView?.setAdapter(adapter)
        presenter?.getVipProductListForPopup()
    }

    override fun initView(rootView: View?) {
        // The presenter is scoped to this dialog, and attaching the view routes its callbacks such
        // as onVipProductList back here.
        presenter = ViewModelProvider(this)[VipPresenter::class.java]
        presenter?.onAttachView(this)
        // Turning off cancel and outside-touch dismissal leaves the close button as the way out,
        // which runs onCloseClick's listener and tracking steps.
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        val bannerVipAdapter = context?.let { BannerItemAdapterPop(bannerVipPopData, it) }
        dialogBinding?.banner?.setAdapter(bannerVipAdapter)
        dialogBinding?.banner
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(dialogBinding?.circleIndicater, false)
            ?.setCurrentItem(0)
        dialogBinding?.closeBtn?.setOnClickListener { onCloseClick(this, it) }
        dialogBinding?.tvRecharge?.setOnClickListener {
            // Nothing happens when the list is empty or the selection is out of range, because
            // getSelectProduct returns null.
            val selectProduct = adapter?.getSelectProduct()
            selectProduct?.let {
                goChargeProduct(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            val layoutParams = it.attributes
            // 0.9 darkens the screen behind the centered dialog almost fully.
            layoutParams.dimAmount = 0.9f
            it.attributes = layoutParams
        }
    }

    override fun onVipProductList(list: List<Product?>?) {
        // Skipped when the adapter has not been created, which happens when the context was null
        // in initData.
        adapter?.run {
            addAll(list)
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        mSource = bundle?.getString("source") ?: ""
    }

    override fun reportCallLocation() {
        // Sends the "vip_buy" report with a callback that discards the reply.
        ReportRepo.report("vip_buy", VipBuyReportCallback())
    }

    override fun payFinish(pay: Boolean) {
    }

    internal inner class VipDialogAdapter(context: Context) : BaseRVAdapter<Product>(context) {

        /**
         * Starts at 0, so the first product is shown as selected as soon as the list arrives,
         * without a tap.
         */
        private var selectPos = 0

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_vip_dialog
        }

        fun getSelectProduct(): Product? {
            // Guards both an empty list and a stale index, for example selectPos 2 after a reload
            // that leaves only two products.
            if (mList.isNullOrEmpty()) return null
            if (selectPos < 0 || selectPos >= mList.size) return null
            return mList[selectPos]
        }

        override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
            val product = mList[position]
            holder?.run {
                val mIconsImg: ImageView = holder.getView(R.id.iv_icons)
                val productName: TextView = holder.getView(R.id.tv_product_name)
                val cvVipInfo: CardView = holder.getView(R.id.cv_vip_info)
                val tvPrice: TextView = holder.getView(R.id.tv_price)
                val tvUnite: TextView = holder.getView(R.id.tv_unite)
                val tvProductCoins: TextView = holder.getView(R.id.tv_product_coins)
                val llDiscount: LinearLayout = holder.getView(R.id.ll_discount)
                val tvDiscount: TextView = holder.getView(R.id.tv_discount)
                val llVipBottom: LinearLayout = holder.getView(R.id.ll_vip_bottom)
                val llVipTop: LinearLayout = holder.getView(R.id.ll_vip_top)
                val itemView = holder.itemView

                // A bonus of 50 shows the coin icon and "50" and appends " +" to the name, while a
                // bonus of 0 hides them.
                if (product.bonus > 0) {
                    mIconsImg.visibility = View.VISIBLE
                    tvProductCoins.visibility = View.VISIBLE
                    tvProductCoins.text = product.bonus.toString()
                    productName.text = product.name + " +"
                } else {
                    // INVISIBLE rather than GONE keeps the space, so cards with and without a
                    // bonus keep the same layout.
                    mIconsImg.visibility = View.INVISIBLE
                    tvProductCoins.visibility = View.INVISIBLE
                    productName.text = product.name
                }
                if (!product.discount.isNullOrEmpty()) {
                    llDiscount.visibility = View.VISIBLE
                    tvDiscount.text = product.discount
                } else {
                    llDiscount.visibility = View.INVISIBLE
                }
                tvPrice.text = product.display_price
                tvUnite.text = product.display_unit

                // Selection drives both the item's selected state and the explicit colors: red
                // bottom with white text when selected, white bottom with grey text otherwise.
                itemView.isSelected = selectPos == position
                if (selectPos == position) {
                    cvVipInfo.isSelected = true
                    llVipBottom.setBackgroundColor(
                        ColorUtils.getColor(
                            mContext, R.color.color_FD6463
                        )
                    )
                    tvPrice.setTextColor(mContext.resources.getColor(R.color.white))
                    tvUnite.setTextColor(mContext.resources.getColor(R.color.white))
                } else {
                    cvVipInfo.isSelected = false
                    llVipBottom.setBackgroundColor(ColorUtils.getColor(mContext, R.color.white))
                    tvPrice.setTextColor(mContext.resources.getColor(R.color.color_9))
                    tvUnite.setTextColor(mContext.resources.getColor(R.color.color_9))
                }
                itemView.setOnClickListener {
                    selectPos = position
                    // Rebinds every row so the previous selection loses its highlight; with three
                    // items, tapping index 2 repaints rows 0 and 1 as unselected and row 2 as
                    // selected.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    fun showPopupWindow(mActivity: Context, source: String?) {
        val bundle = Bundle().apply {
            putString("source", source)
        }
        showDialog(mActivity, bundle)
        // Logged right after showDialog, before products load, so the item fields may not come
        // from this popup's selection.
        trackPayEvent("pop_recharge")
        ProductRepo.requestProducts()
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: VipChargeDialog, view: View?) {
            // The close manager is told first, and the tracking event runs before dismissDialog,
            // so the dialog's selected product is read before it closes.
            DialogCloseManager.onDialogClose(8001, null, dialog)
            dialog.listener?.closeDialog() // 关闭弹窗流程
            dialog.trackPayEvent("pop_recharge_close")
            dialog.dismissDialog()
        }
    }
}
