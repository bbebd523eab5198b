/*
 * Shows a VIP store screen with a three-page feature banner, a list of VIP products and a pay
 * button, and runs the purchase from there. On initData the presenter loads products and payment
 * methods, and this screen registers itself as the order listener on ProductPayHelper's shared
 * instance. Pressing pay either passes the selected product straight to ProductPayHelper for user
 * type 4 or opens PaymentActivity. A launched payment reports back through the PayCallback
 * methods, where success starts an order query whose result appears in a PayResultDialog. The
 * listener is cleared in finish and onDestroy, and page events are sent to AnalyticsTracker.
 */
package com.cb.storeui.vip

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.store.ProductPayHelper
import com.cb.store.VipPresenter
import com.cb.storeui.LoadingDialogHelper
import com.cb.storeui.R
import com.cb.storeui.adapter.BannerItemAdapterPage
import com.cb.storeui.adapter.NormalVipAdapter
import com.cb.storeui.databinding.ActivityVipPurchageBinding
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.pay.PaymentActivity
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.R.string
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipBannerDataBean
import com.net.httpworker.entity.getPayEventValue
import com.youth.banner.listener.OnPageChangeListener

import account.AccountManager

import vipview.IPaymentSuccessView

import app.picker.CallNoticeHelper
import app.picker.paymentOrdersUrl

import app.pay.PayCallback

import analytics.AnalyticsTracker
import analytics.PageTracker


import web.WebLauncher

@Route(path = "/store/vip/activity")
class VipPurchaseActivity : BaseActivity<VipPresenter, IPaymentSuccessView>(), PayCallback,
    ProductPayHelper.OrderListener, IPaymentSuccessView {

    var viewBinding: ActivityVipPurchageBinding? = null
    private var mAdapter: NormalVipAdapter? = null

    /**
     * Filled from the route's extras by the autowire call in initView, so it is only meaningful
     * after that call; if the autowired service is missing it keeps its empty default.
     */
    @Autowired
    @JvmField
    var source: String? = ""
    /**
     * Stays null until onPaymentList gets a non-empty list; a later empty or null list leaves the
     * earlier one in place, and while it is null the pay button does nothing.
     */
    private var payMentList: ArrayList<Payment>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_vip_purchage
    }

    override fun createPresenter(): VipPresenter? {
        return initPresenter(VipPresenter::class.java)
    }

    override fun setImmersionStatusBar() {}
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        //自动注入参数
        val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)

        // Tracked before mAdapter is created, so trackPayEvent adds no item name or amount to this
        // event.
        trackPayEvent("page_store")
        mAdapter = NormalVipAdapter(this)
        viewBinding?.vipRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding?.vipRecycler?.adapter = mAdapter

        viewBinding?.ivBack?.setOnClickListener { onBackClick(this, it) }
        viewBinding?.ivRecord?.setOnClickListener { it ->
            WebLauncher.openUrl(paymentOrdersUrl(), false)
        }
        viewBinding?.tvPay?.setOnClickListener {
            // Payment methods come in asynchronously, so a click before they arrive is ignored
            // without tracking anything.
            if (payMentList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            trackPayEvent("page_store_continue")
            // With no product selected the continue event is still tracked, but no payment starts.
            mAdapter?.getSelectProduct()?.let { product ->
                goToPaymentActivity(
                    product,
                    payMentList!!,
                    source
                )
            }
        }
        initBanner()
    }

    private fun initBanner() {
        viewBinding?.let {
            // The adapter and onPageSelected each read vipData, which builds a new list every
            // time; both get the same three beans in the same order, so a page position indexes
            // the matching bean.
            it.banner.setAdapter(BannerItemAdapterPage(vipData, this@VipPurchaseActivity))
            val pageListener = object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        val itemData = vipData[position]
                        Log.e("TAG", "onPageSelected: $position")
                        viewBinding?.let {
                            // intTitle and mTag are turned into Ints and used as string resource
                            // ids; a null field sets null text, which leaves the view empty.
                            it.tvTitle.text = itemData.intTitle?.let { getString(it.toInt()) }
                            it.tvIntroduction.text = itemData.mTag?.let { getString(it.toInt()) }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            it.banner.addBannerLifecycleObserver(this@VipPurchaseActivity)
                .addOnPageChangeListener(pageListener)
            // The first page is shown without a page change, so its title and introduction are set here.
            pageListener.onPageSelected(0)
        }

    }

    /**
     * Each read returns a fresh list, and its order fixes the banner positions: match at 0, video
     * chat at 1, VIP flag at 2.
     */
    val vipData: List<VipBannerDataBean>
        get() {
            val data: MutableList<VipBannerDataBean> = ArrayList()
            data.add(
                VipBannerDataBean(
                    R.drawable.img_store_match,
                    string.str_un_match,
                    1,
                    string.str_holdu_vip_match_desc
                )
            )
            data.add(
                VipBannerDataBean(
                    R.drawable.img_vip_video_chat,
                    string.str_holdu_vip_video_chat,
                    2,
                    string.str_holdu_vip_video_chat_desc
                )
            )
            data.add(
                VipBannerDataBean(
                    R.drawable.img_store_vip_logo,
                    string.str_holdu_vip_flag,
                    3,
                    string.str_holdu_vip_flag_desc
                )
            )
            return data
        }

    override fun initViewBinding(rootView: View?) {
        super.initViewBinding(rootView)
        viewBinding = rootView?.let { ActivityVipPurchageBinding.bind(it) }
    }

    override fun initData() {
        // This loading dialog is hidden by onVipProductList; onPaymentList does not hide it.
        LoadingDialogHelper.showLoading(this)
        presenter?.getVipProductListForStore()
        presenter?.getPayment()
        // The helper's shared instance calls back into this screen for order events. The listener
        // is cleared again in finish() or onDestroy().
        ProductPayHelper.getInstance().listener = this
    }

    /**
     * The helper calls this once an order is ready; the loading dialog is hidden before the pay
     * client takes over, and its result returns to the PayCallback methods below.
     */
    override fun launchPayPayment(pay: Pay) {
        LoadingDialogHelper.hide()
        PayClient.getInstance().launchPay(this@VipPurchaseActivity, pay, this)
    }

    override fun onVipProductList(list: List<Product?>?) {
        mAdapter?.addAll(list)
        LoadingDialogHelper.hide()
    }

    override fun queryOrderResult(isSuccess: Boolean, orderNo: String?) {
        LoadingDialogHelper.hide()
        // 1 marks success and 0 failure; orderNo is asserted non-null, so a null order number
        // throws here.
        PayResultDialog().showResultDialog(this, if (isSuccess) 1 else 0, orderNo!!)
    }

    override fun generatePayFailure() {
        LoadingDialogHelper.hide()
    }

    override fun onPaymentList(list: List<Payment>?) {
        if (!list.isNullOrEmpty()) {
            // Copied into an ArrayList because goToPaymentActivity and PaymentActivity.start take
            // that type.
            payMentList = arrayListOf(*list.toTypedArray())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if this screen is still the registered listener, so a screen that
        // registered later is not unhooked.
        if (ProductPayHelper.getInstance().listener === this) ProductPayHelper.getInstance().listener = null
        presenter?.reportCallLocation()

        val pairs = LinkedHashMap<String, Any?>()
        // The time the page existed goes out as stay_duration when the screen is destroyed.
        pairs["stay_duration"] = getPageExistTime()
        AnalyticsTracker.track("left_vip_store_page", pairs)
    }

    private fun goToPaymentActivity(
        product: Product,
        payments: ArrayList<Payment>,
        source: String?
    ) {
        // For user type 4 the payment-method choice is skipped and the first method is used; the
        // click guard ensures the list is not empty.
        if (AccountManager.getInstance().getUserType() == 4) {
            ProductPayHelper.getInstance().pay(source, payments[0], product)
        } else {
            PaymentActivity.start(this, product, payments, 1, true, source)
        }
    }

    private fun trackPayEvent(event: String) {
        // Store and VIP fields are always set. The item name and price are added only when the
        // adapter has a selected product, so the same event can carry different fields depending
        // on when it fires.
        val payEvent = getPayEventValue()
        payEvent.apply {
            order_source = "store"
            pop_type = "VIP"
            root = PageTracker.current?.name ?: "other"
            mAdapter?.getSelectProduct()?.let { product ->
                item_name = product.name
                item_money_amount = product.goo_price
            }
        }
        AnalyticsTracker.track(event, payEvent.toMap())
    }

    override fun onPayCancel(payChannel: Int, channelName: String?, orderNo: String?) {
        LoadingDialogHelper.hide()
        CallNoticeHelper.getInstance().show(
            0,
            getString(R.string.str_on_pay_cancel, orderNo)
        )
    }

    override fun onPaySuccess(payChannel: Int, orderNo: String?, channelName: String?) {
        // The dialog is reset and given the payment tip before it is shown, so it stays up through
        // the order query until queryOrderResult hides it.
        LoadingDialogHelper.reset()
        LoadingDialogHelper.show(R.string.payment_now_tip)
        LoadingDialogHelper.showLoading(this)
        // orderNo and channelName are asserted non-null, so a success callback without them throws
        // before any query starts.
        ProductPayHelper.getInstance().queryOrder(payChannel, 1, orderNo!!, channelName!!)
    }

    override fun onPayFail(payChannel: Int, channelName: String?, orderNo: String?) {
        LoadingDialogHelper.hide()
        CallNoticeHelper.getInstance().show(
            0,
            getString(R.string.str_on_pay_fail, orderNo)
        )
    }

    override fun onBackPressed() {
        // Back never closes the screen directly. The close event is tracked, and the screen closes
        // only when the leave dialog's cancel action runs.
        trackPayEvent("page_store_close")
        // 弹出确认退出挽留弹窗
        val dialog = LeavePayDialog()
        dialog.onCancelClickAction = { supportFinishAfterTransition() }
        dialog.showDialog(this, null)

    }

    override fun finish() {
        // Clearing here stops order callbacks as soon as the screen starts closing; onDestroy
        // clears it too, for a screen the system ends without finish.
        ProductPayHelper.getInstance().listener = null
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both pay-client handlers get the request code and data, but not resultCode.
        PayClient.getInstance().dispatchActivityResult(requestCode,  data)
        PayClient.getInstance().handleActivityResult(requestCode, data)
    }

    companion object {
        /**
         * The back arrow goes through onBackPressed, so it gets the same close tracking and leave
         * dialog as the system back key.
         */
        @JvmStatic
        fun onBackClick(activity: VipPurchaseActivity, view: View?) = activity.onBackPressed()
    }
}
