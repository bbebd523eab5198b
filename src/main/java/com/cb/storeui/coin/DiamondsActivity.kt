/*
 * Shows a store screen with the user's diamond balance and two grids of purchasable products, and
 * hands a tapped product to the payment flow. initData requests the payment methods, and every
 * onResume reloads the balance and both product lists through the presenter. A product tap goes
 * straight to ProductPayHelper for account type 4 and to PaymentActivity otherwise. Results come
 * back through the PayCallback and ProductPayHelper.Listener overrides, which close the shared
 * LoadingHelper dialog and then show a notice or a result dialog. ProductPayHelper's listener
 * points at this activity from initData until onDestroy.
 */
package com.cb.storeui.coin

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.advert.AdvertFactory
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.store.DiamondsPresenter
import com.cb.store.ProductPayHelper
import com.cb.storeui.LoadingHelper
import com.cb.storeui.R
import com.cb.storeui.adapter.ExtraProductAdapter
import com.cb.storeui.adapter.NormalDiamondsAdapter
import com.cb.storeui.databinding.ActivityDiamondsBinding
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.pay.PaymentActivity
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import account.AccountManager
import product.DiamondsView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.PayCallback
import app.picker.CallNoticeHelper
import app.picker.paymentOrdersUrl as orderRecordUrl
import analytics.AnalyticsTracker
import analytics.PageTracker
import web.WebLauncher

@Route(path = "/store/diamonds/activity")
class DiamondsActivity : BaseActivity<DiamondsPresenter, DiamondsView>(), DiamondsView,
        PayCallback, ProductPayHelper.Listener {

    private var viewBinding: ActivityDiamondsBinding? = null
    private var diamondsAdapter: NormalDiamondsAdapter? = null
    private var extraProductAdapter: ExtraProductAdapter? = null
    /**
     * Stays null until onPaymentList receives a non-empty list. While it is null, product taps in
     * both grids are silently ignored.
     */
    private var newPaymentList: ArrayList<Payment>? = null

    /**
     * ARouter.inject in initView fills this from the route extras. It stays "" when the caller
     * passes none and is forwarded to both payment paths.
     */
    @Autowired
    @JvmField
    var source: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_diamonds
    }

    /**
     * Setting the listener here means order-query results reach this screen. onDestroy sets it
     * back to null.
     */
    override fun initData() {
        LoadingHelper.register(this)
        presenter?.getPayment()

        ProductPayHelper.get().listener = this
    }

    /**
     * inject runs here, so source is ready before any product can be tapped. The "page_store"
     * event carries no product fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        ARouter.getInstance().inject(this)
        trackPayEvent("page_store")
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }
        viewBinding?.btnBack?.setOnClickListener { onBackClick(this, it) }
        // Account type 4 hides the broadcast view. The same type also skips PaymentActivity in
        // goToPaymentActivity.
        if (AccountManager.getInstance().type == 4) {
            viewBinding?.broadcastView?.hide()
        }
        viewBinding?.btnOrderRecord?.setOnClickListener {
            WebLauncher.openUrl(orderRecordUrl(), false)
        }
        initRecyclerView()
    }

    override fun initViewBinding(rootView: View?) {
        super.initViewBinding(rootView)
        viewBinding = rootView?.let { ActivityDiamondsBinding.bind(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveBroadcastEvent(list: BroadcastDataList?) {
    }

    /**
     * Both grids have two columns and route taps the same way: log a continue event with the
     * product, then start payment with the stored methods.
     */
    private fun initRecyclerView() {
        var layoutManager = GridLayoutManager(this, 2)
        viewBinding?.recyclerView?.layoutManager = layoutManager
        diamondsAdapter = NormalDiamondsAdapter(this)
        viewBinding?.recyclerView?.adapter = diamondsAdapter
        diamondsAdapter?.setOnItemClickListener { _, item ->
            if (newPaymentList != null) {
                trackPayEvent("page_store_continue", item)
                goToPaymentActivity(item, newPaymentList!!, source)
            }
        }

        layoutManager = GridLayoutManager(this, 2)
        viewBinding?.extraRecyclerView?.layoutManager = layoutManager
        extraProductAdapter = ExtraProductAdapter(this)
        viewBinding?.extraRecyclerView?.adapter = extraProductAdapter
        extraProductAdapter?.setOnItemClickListener { _, item ->
            if (newPaymentList != null) {
                trackPayEvent("page_store_continue", item)
                goToPaymentActivity(item, newPaymentList!!, source)
            }
        }
    }

    // Rocks the view around its Y axis while pulsing its scale.
    private fun rotate3DAnim(view: View?) {
        val rotateAnimator = ValueAnimator.ofFloat(0f, -5f)
        rotateAnimator.addUpdateListener {
            view?.rotationY = it.animatedValue as Float
        }
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f)
        scaleAnimator.addUpdateListener {
            view?.scaleX = it.animatedValue as Float
            view?.scaleY = it.animatedValue as Float
        }
        // Each pass lasts 300 ms after a 1000 ms delay. With repeatCount 5 in REVERSE mode there
        // are 6 passes (1800 ms), so the view ends back at 0° rotation and scale 1.
        rotateAnimator.duration = 300
        rotateAnimator.repeatCount = 5
        rotateAnimator.repeatMode = ValueAnimator.REVERSE
        rotateAnimator.startDelay = 1000
        scaleAnimator.duration = 300
        scaleAnimator.repeatCount = 5
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.startDelay = 1000
        rotateAnimator.start()
        scaleAnimator.start()
    }

    /**
     * A null or empty list returns early and keeps whatever list was stored before. Otherwise the
     * items are copied into a fresh ArrayList, which is the type PaymentActivity.start and
     * ProductPayHelper receive.
     */
    override fun onPaymentList(list: List<Payment>?) {
        if (list == null || list.isEmpty())
            return
        newPaymentList = ArrayList<Payment>()
        for (payment in list) {
            newPaymentList?.add(payment)
        }
    }

    /**
     * Product data arriving means loading is over, so the dialog is closed first. An empty main
     * list leaves the old grid items in place. An empty extra list only hides the header text and
     * leaves the extra adapter's items as they were.
     */
    override fun onDiamondsList(list: List<Product>?, extraProductList: List<Product>?) {
        try {
            LoadingHelper.tag = ""
            // dismissAllowingStateLoss still works after the activity's state has been saved. Any
            // exception is printed rather than allowed to crash the screen.
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!(list == null || list.isEmpty())) {
            diamondsAdapter?.clear()
            diamondsAdapter?.addAll(list)
        }

        if (extraProductList == null || extraProductList.isEmpty()) {
            viewBinding?.tvExtraProduct?.hide()
        } else {
            viewBinding?.tvExtraProduct?.show()
            extraProductAdapter?.clear()
            extraProductAdapter?.addAll(extraProductList)
        }
    }

    override fun onMyBalance(amount: Int) {
        viewBinding?.tvDiamondsNum?.text = amount.toString()
    }

    /**
     * For type 4 the first payment method pays directly. The list is never empty here, because
     * onPaymentList stores only non-empty lists.
     */
    private fun goToPaymentActivity(product: Product, list: ArrayList<Payment>, source: String) {
        if (AccountManager.getInstance().type == 4) {
            ProductPayHelper.get().pay(source, list[0], product)
        } else {
            PaymentActivity.start(this@DiamondsActivity, product, list, 1, false, source)
        }
    }

    /**
     * Because this reloads on every resume, returning from PaymentActivity or a finished payment
     * shows the updated balance and products.
     */
    override fun onResume() {
        super.onResume()
        val presenter = presenter
        if (presenter != null) {
            presenter.getDiamondsNum(this)
            presenter.getDiamondsList()
        }
    }

    /**
     * The presenter supplies a ready Pay object. The loading dialog closes before PayClient takes
     * over, and PayClient reports back to this activity as the PayCallback.
     */
    override fun launchPayPayment(pay: Pay) {
        try {
            LoadingHelper.tag = ""
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PayClient.get().launch(this, pay, this)
    }

    override fun onNewUserPackage(product: Product?) {
    }

    override fun onFirstChargePackage(product: Product?) {
    }

    override fun onCoinWillnessProduct(product: Product?) {
    }

    /**
     * The generic loader is swapped for the payment-in-progress tip, and the screen is registered
     * again before the order query starts. queryOrderResult later closes the tip. Both ids must be
     * non-null, otherwise !! throws NullPointerException.
     */
    override fun onPaySuccess(i: Int, paymentId: String?, orderId: String?) {
        LoadingHelper.hide()
        LoadingHelper.show(R.string.payment_now_tip)
        LoadingHelper.register(this@DiamondsActivity)
        ProductPayHelper.get().queryOrder(i, 1, paymentId!!, orderId!!)
    }

    override fun generatePayFailure() {
        try {
            LoadingHelper.tag = ""
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cancel notice formats orderId into the message string, so a null id is passed to
     * getString as is.
     */
    override fun onPayCancel(code: Int, paymentId: String?, orderId: String?) {
        try {
            LoadingHelper.tag = ""
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CallNoticeHelper.getInstance().show(0, this.getString(R.string.str_on_pay_cancel, orderId))
    }

    override fun onPayFail(code: Int, paymentId: String?, orderId: String?) {
        try {
            LoadingHelper.tag = ""
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CallNoticeHelper.getInstance().show(0, this.getString(R.string.str_on_pay_fail, orderId))
    }

    /**
     * The dialog receives 1 for success and 0 for failure. orderId must be non-null here.
     */
    override fun queryOrderResult(success: Boolean, orderId: String?) {
        try {
            LoadingHelper.tag = ""
            LoadingHelper.dialog?.apply {
                dismissAllowingStateLoss()
                LoadingHelper.dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = PayResultDialog()
        dialog.showResultDialog(this@DiamondsActivity, if (success) 1 else 0, orderId!!)
    }

    /**
     * VIP users leave at once. Everyone else sees LeavePayDialog, and only its cancel action
     * closes the page and reports the close to AdvertFactory.
     */
    override fun onBackPressed() {
        trackPayEvent("page_store_close")
        if (AccountManager.getInstance().isVip) {
            supportFinishAfterTransition()
        } else {
            val dialog = LeavePayDialog()
            dialog.onCancelClickAction = {
                supportFinishAfterTransition()
                AdvertFactory.reportAdCall("pay", "close_diamond_page")
            }
            dialog.showDialog(this, null)
        }
    }

    /**
     * Every event is tagged order_source "store" and pop_type "coins". root falls back to "other"
     * when no page is being tracked, and the product name and price are added only when a product
     * is given.
     */
    private fun trackPayEvent(name: String, product: Product?=null) {
        val event = getPayEventValue()
        event.order_source = "store"
        event.pop_type = "coins"
        event.root = PageTracker.current?.root ?: "other"
        product?.let {
            event.item_name = it.name
            event.item_money_amount = it.goo_price
        }
        AnalyticsTracker.track(name, event.toMap())
    }

    /**
     * Clearing the listener stops ProductPayHelper from calling back into a destroyed activity.
     * The leave event reports how long the page existed as stay_duration.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.reportCallLocation()
        ProductPayHelper.get().listener = null
        val leavePayEvent: LinkedHashMap<String, Any> = LinkedHashMap()
        leavePayEvent["stay_duration"] = getPageExistTime()
        AnalyticsTracker.track("left_coin_store_page", leavePayEvent)
    }

    override fun finish() {
        super.finish()
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
    }

    override fun createPresenter(): DiamondsPresenter? {
        return initPresenter(DiamondsPresenter::class.java)
    }

    /**
     * initView's back button calls this, so it behaves exactly like the system back press, close
     * event included.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: DiamondsActivity, view: View?) = activity.onBackPressed()
    }
}
