/*
 * Shows a full-screen recharge popup with code 8101: it lists coin products, shows the user's
 * diamond balance and starts a purchase when a product is tapped. initView creates a
 * DiamondsPresenter and attaches this dialog as its view. initData then wires the list and asks
 * the presenter for products, balance and payment methods, whose answers come back through the
 * DiamondsView callbacks below. The source passed to showPopupWindow travels in a Bundle, is
 * stored in mSource by parseBundle and is later handed to the purchase and close calls. Show,
 * continue and close analytics all go through trackPayEvent.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.transfer.ColorUtils
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver

import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.http.model.CommonModel
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.ReportRepo
import com.cb.store.DiamondsPresenter
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogChargeCoinBinding
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.view.ShapeTextView
import com.library.common.ext.dp
import com.library.common.ext.gone
import com.library.common.ext.invisible
import com.library.common.ext.visible
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import com.ui.view.CountDownView
import com.ui.view.TickListener

import account.AccountManager

import product.DiamondsView
import product.PromotionTimerState

import org.json.JSONArray
import org.json.JSONObject

import analytics.AnalyticsTracker
import analytics.PageTracker

import com.cb.http.BaseResponse

class CoinChargeDialog : BaseChargeDialog(), DiamondsView {
    /**
     * Created lazily on first use with the dialog's lifecycle; in this class only the close
     * listener uses it.
     */
    private val commonModel: CommonModel by lazy { CommonModel(lifecycle) }
    private var dialogBinding: DialogChargeCoinBinding? = null
    private var adapter: CoinDialogAdapter? = null
    /**
     * Stays empty until parseBundle runs, and also when the bundle has no "source".
     */
    private var mSource = ""
    /**
     * Null until initView runs; every presenter call below uses ?. and does nothing while it is
     * null.
     */
    private var presenter: DiamondsPresenter? = null


    /**
     * The getter builds a new listener on each read, so the close button and onCloseClick each get
     * their own instance with the same steps. The close is tracked first, while the adapter still
     * exists, then reported to the server, and only then handed to DialogCloseManager.
     */
    private val closeClickListener: View.OnClickListener?
        get() = View.OnClickListener{
            // 上报关闭事件
            trackPayEvent("pop_recharge_close")

            commonModel.request(null, commonModel.commonService.closePopup(ProductRequest().apply {
                addParam("8101","code")
            }.build()))

            DialogCloseManager.get().close(8101, mSource, this)
        }


    /**
     * No call in this class passes list, so packages_show_v1 stays unset. The root falls back to
     * "other" when PageTracker has no current page.
     */
    private fun trackPayEvent(eventName: String,list:List<Product>? = null){
        val builder = getPayEventValue().apply {
            pop_type = "main_coin_sku_popup"
            pop_code = "8101"
            root = PageTracker.current?.root ?: "other"
            // selectPos is never changed from 0, so these fields describe the first listed
            // product, and they stay unset when the list is empty.
            adapter?.selectProduct?.let {
                item_id = it.id.toString()
                item_name = it.name
                item_money_amount = it.goo_price
            }
            list?.let {
                packages_show_v1 = JSONArray().apply {
                    it.forEach {
                        put(JSONObject().apply {
                            put("package_id",it.id.toString())
                            put("package_name",it.name.toString())
                            put("package_price",it.goo_price.toString())
                        })
                    }
                }
            }
        }

        AnalyticsTracker.track(eventName,builder.toMap())
    }

    override fun onFirstChargePackage(product: Product?) {
    }

    override fun onCoinWillnessProduct(product: Product?) {
    }

    override fun onNewUserPackage(product: Product?) {
    }

    /**
     * A tap runs three steps in order: the listener is told first, the continue event is tracked,
     * and then goRecharge starts payment with the stored source.
     */
    private fun goChargeProduct(product: Product) {
        listener?.goCharge(product)
        trackPayEvent("pop_recharge_continue")
        goRecharge(mSource, product)
    }

    override fun getRootView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        // Inflated without attaching to the parent; the binding is kept so later callbacks can
        // reach the views.
        dialogBinding = DialogChargeCoinBinding.inflate(inflater,parent,false)

        return dialogBinding?.root
    }

    override fun initData() {
        // If there is no context, the adapter stays null, the recycler gets no adapter and
        // onDiamondsList does nothing.
        adapter = context?.let { CoinDialogAdapter(it) }
        dialogBinding?.coinRecycler?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dialogBinding?.coinRecycler?.adapter = adapter

        // These requests only start the work; the results arrive later through onDiamondsList,
        // onMyBalance and onPaymentList.
        presenter?.getDiamondsListForPopup()
        presenter?.getDiamondsNum(activity)

        presenter?.getPayment()
    }

    override fun initView(view: View?) {
        // ViewModelProvider(this) scopes the presenter to this dialog's ViewModelStore, so
        // repeated calls there return the same instance.
        presenter = ViewModelProvider(this)[DiamondsPresenter::class.java]
        presenter?.onAttachView(this)

        // Back presses and outside touches are turned off, so the close button is the only way to
        // dismiss set up here.
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        dialogBinding?.closeBtn?.setOnClickListener(closeClickListener)

        if (AccountManager.getInstance().isVip) {
            // invisible rather than gone keeps the image's space in the layout.
            dialogBinding?.topImg?.invisible()
        }
    }

    override fun setDialogWidthRate(): Float = -1f
    override fun setDialogHeightRate(): Float = -1f
    override fun onDiamondsList(
        products: List<Product>?,
        giveProducts: List<Product>?
    ) {
        // A null or empty result keeps whatever list is already shown; any non-empty result
        // replaces it completely.
        if (products == null || products.isEmpty()) return
        adapter?.clear()
        adapter?.addAll(products)

    }

    override fun onPaymentList(results: List<Payment>?) {
    }

    /**
     * The event is tracked after showDialog, and only then is the product data refreshed.
     */
    fun showPopupWindow(context: Context, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)

        showDialog(context, bundle)

        trackPayEvent("pop_recharge")

        ProductRepo.refresh()
    }

    override fun reportCallLocation() {
        // The report's success and error results are both ignored.
        ReportRepo.report("gold_buy", object : ResponseObserver<Any>(null) {
            override fun onSuccess(result: BaseResponse<Any>?) {
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    override fun payFinish(needSetResult: Boolean) {
    }

    override fun onMyBalance(number: Int) {
        // No space follows the colon: a balance of 120 reads "My Diamonds:120".
        dialogBinding?.tvDiamondsCount?.text = "My Diamonds:$number"
    }

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle or key becomes "", so mSource is never null.
        mSource = bundle?.getString("source").let { it ?: "" }
    }

    /**
     * Declared inner so that a tap can call the dialog's goChargeProduct and so that the countdown
     * can use its activity for colors.
     */
    inner class CoinDialogAdapter(context: Context) :
        BaseRVAdapter<Product>(context) {
        private var selectPos = 0


        val selectProduct:Product?
            get() {
                // Returns null for an empty list or for a position outside the list.
                if(mList.isNullOrEmpty()) return null
                return if (selectPos in mList.indices) mList[selectPos] else null
            }

        /**
         * Recycled holders keep old state, so every view is reset here: the countdown is hidden,
         * and the backgrounds, radii and colors are set again for each row.
         */
        override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
            val product = mList[position]
            val productLayout = holder?.getView(R.id.product_layout) as ShapeConstraintLayout?
            val productName = holder?.getView(R.id.product_tv) as TextView?
            val priceTv = holder?.getView(R.id.price_tv) as ShapeTextView?
            val giveProductName = holder?.getView(R.id.give_product_tv) as TextView?
            val discountTv = holder?.getView(R.id.discount_tv) as TextView?
            val countDownView = holder?.getView(R.id.tvCountDown) as CountDownView?
            val flCountDown = holder?.getView(R.id.FlCountDown) as ShapeFrameLayout?

            giveProductName?.visibility = if (!product.bonus_describe.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            giveProductName?.text = product.bonus_describe
            productName?.text = product?.name
            // Both parts pass through string conversion, so a unit "USD" and price "4.99" give
            // "USD 4.99", while a null part shows as "null".
            priceTv?.text =
                product?.display_unit
                    .toString() + " " + product?.display_price
            // processCountDown is not called during binding, so the countdown frame stays hidden
            // here.
            flCountDown?.gone()
            giveProductName?.visible()
            val itemBuilder = productLayout?.shapeDrawableBuilder
            if (itemBuilder != null) {
                itemBuilder.solidColor = ColorUtils.getColor(mContext, R.color.color_product_dialog_normal)
                // Gradient colors are cleared so that only the solid color is set before
                // intoBackground applies it.
                itemBuilder.solidGradientColors = null
                val itemRadius = dp(12f)
                itemBuilder.topLeftRadius = itemRadius
                itemBuilder.topRightRadius = itemRadius
                itemBuilder.bottomLeftRadius = itemRadius
                itemBuilder.bottomRightRadius = itemRadius
                itemBuilder.intoBackground()
            }
            val priceBuilder = priceTv?.shapeDrawableBuilder
            if (priceBuilder != null) {
                priceBuilder.solidColor = ColorUtils.getColor(mContext, R.color.app_main_color)
                priceBuilder.solidGradientColors = null
                val priceRadius = dp(14f)
                priceBuilder.topLeftRadius = priceRadius
                priceBuilder.topRightRadius = priceRadius
                priceBuilder.bottomLeftRadius = priceRadius
                priceBuilder.bottomRightRadius = priceRadius
                priceBuilder.intoBackground()
            }

            priceTv?.textColorBuilder?.apply {
                textColor = ColorUtils.getColor(mContext, R.color.white)
                intoTextColor()
            }
            if (product.discount.isNullOrEmpty()) {
                discountTv?.visibility = View.INVISIBLE
            } else {
                discountTv?.visibility = View.VISIBLE
                discountTv?.text = product.discount
            }
            // A tap starts a purchase right away; no selection is recorded first.
            productLayout?.setOnClickListener {
                goChargeProduct(product)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_coin_dialog
        }

        private fun processCountDown(flCountDown: ShapeFrameLayout?, countDownView: CountDownView?) {
            val endTime = PromotionTimerState.endTime
            // endTime is compared in seconds with the current time. If it is now+90, remain is 90
            // and the countdown starts at 90000 ms. A null endTime gives 0, which is not below 0,
            // so the frame is shown and starts at zero.
            val remain = if (endTime != null) endTime - (System.currentTimeMillis() / 1000) else 0L
            if (remain < 0) {
                flCountDown?.gone()
            } else {
                flCountDown?.visible()

                countDownView?.setTextColor(
                    ColorUtils.getColor(
                        activity,
                        R.color.color_dialog_main_text
                    )
                )
                countDownView?.setTextColonColor(
                    ColorUtils.getColor(
                        activity,
                        R.color.color_dialog_main_text
                    )
                )

                // 倒计时结束后隐藏倒计时区域
                countDownView?.setOnTickListener(object : TickListener {
                    override fun onTick(time: Long) {
                        // The frame is hidden once a tick reports zero or less remaining.
                        if (time <= 0) {
                            flCountDown?.gone()
                        }
                    }
                })

                countDownView?.start(remain * 1000)
            }
        }

    }

    companion object {
        /** Close: tracked and reported as the 8101 popup's close, then closed. */
        @JvmStatic
        fun onCloseClick(dialog: CoinChargeDialog, view: View) {
            // Reads the getter, so a fresh listener runs the same track, report and close steps as
            // the button.
            dialog.closeClickListener?.onClick(view)
        }
    }
}
