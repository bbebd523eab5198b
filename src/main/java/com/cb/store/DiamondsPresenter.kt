/*
 * Fetches store products, popup products, the diamond balance, payment options and ad visibility
 * through repositories and models, and passes each result both to the attached view and to
 * LiveData fields. Main product lists go from getDiamondsList into diamondLiveData, which becomes
 * a source of diamondListMediatorLiveData. onDataChange buffers those emissions in dataList and
 * publishes a merged list after every second one. Because count and dataList carry over between
 * emissions, a single emission stays buffered until another one arrives.
 */
package com.cb.store

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.cb.http.model.UserModel
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.ReportRepo
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.profile.AccountData
import app.websocket.handler.ResponseObserver
import product.DiamondsView
import product.PaymentObserver
import product.PopupProductObserver
import product.ProductObserver

class DiamondsPresenter : BaseUIPresenter<DiamondsView>() {
    private val adModel by lazy { AdModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    val diamondListMediatorLiveData: MediatorLiveData<List<Product>> by lazy { MediatorLiveData<List<Product>>() }
    val diamondLiveData: MutableLiveData<List<Product>> by lazy { MutableLiveData<List<Product>>() }
    val diamondNumLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val diamondForPopupLiveData: MutableLiveData<List<Product>> by lazy { MutableLiveData<List<Product>>() }
    val willingProductLiveData: MutableLiveData<List<Product>> by lazy { MutableLiveData<List<Product>>() }
    /**
     * Buffer that onDataChange fills across two emissions and empties after each publish.
     */
    private val dataList = mutableListOf<Product>()
    @Volatile
    private var count = 0
    /**
     * Only getAdShow changes this, and only on a response that carries data, so it stays false
     * until then.
     */
    var isShowAd = false

    // Collects two updates (willing products first) before publishing the merged list.
    val onDataChange = Observer<List<Product>> { data ->
        if (data.isNotEmpty()) {
            // Each willing product is inserted at index 0, so willing products end up in front in
            // reverse order: [A willing, B, C willing] gives [C, A, B].
            for (p in data) {
                if (p.isWillingProduct) {
                    dataList.add(0, p)
                } else {
                    dataList.add(p)
                }
            }
        }

        // This runs even for an empty list, so an empty emission still completes a pair.
        count++
        if (count == 2) {
            // The mediator receives a copy, so clearing dataList right after leaves the published
            // list whole.
            diamondListMediatorLiveData.value = ArrayList(dataList)
            count = 0
            dataList.clear()
        }
    }

    override fun start() {
    }

    fun getAdShow() {
        adModel.loadAds("pay", object :
            ResponseObserver<AdsViewData>(null) {
            override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                Log.i("DiamondsPresenter", "data:" + response?.data?.isView)
                response?.data?.apply {
                    this@DiamondsPresenter.isShowAd = this.isView
                }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }

        })
    }

    fun getDiamondsList() {
        ProductRepo.getProductList(ProductObserver(object :
            ProductListCallback {
            override fun onProductList(products: List<Product>?, extraProducts: List<Product>?) {
                view?.onDiamondsList(products, extraProducts)
                // A null product list becomes an empty one, so onDataChange always receives a
                // non-null list.
                diamondLiveData.value = products ?: arrayListOf()
                // MediatorLiveData ignores a repeated addSource with the same source and observer,
                // so calling this again does not register onDataChange twice. The observer only
                // runs while the mediator has active observers.
                diamondListMediatorLiveData.addSource(diamondLiveData, onDataChange)
            }
        }))
    }

    fun getDiamondsListForPopup() {
        ProductRepo.getProductList4Popup(PopupProductObserver(object :
            ProductListCallback {
            override fun onProductList(products: List<Product>?, extraProducts: List<Product>?) {
                view?.onDiamondsList(products, extraProducts)
                // Unlike the main list, a null result is published here as null.
                diamondForPopupLiveData.value = products
            }
        }))
    }

    fun getDiamondsNum(activity: Activity?) {
        UserRepo.getUserProfile(activity, object :
            ResponseObserver<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                // The balance is reported only on a successful response, and missing data or
                // diamonds gives 0. Failures leave earlier values unchanged.
                if (response?.isSuccess == true) {
                    view?.onMyBalance(response?.data?.diamonds ?: 0)
                    diamondNumLiveData.value = response?.data?.diamonds ?: 0
                }
            }

            override fun onFailure(e: Throwable?) {
            }

        })
    }

    fun getPayment() {
        ProductRepo.getPayment(PaymentObserver(object :
            PaymentListCallback {
            override fun onPayment(paymentWays: ArrayList<*>?) {
                // Only elements that are Payment instances are passed on, and a null list reaches
                // the view as null.
                view?.onPaymentList(paymentWays?.filterIsInstance<com.net.httpworker.entity.Payment>())
            }
        }))
    }

    fun reportCallLocation() {
        // The result is only logged and nothing is passed back to the view.
        ReportRepo.report("gold_buy", object :
            ResponseObserver<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                Log.w("Diamonds", "data:onSuccess")
            }

            override fun onFailure(e: Throwable?) {
                Log.w("Diamonds", "data:onFailure")
            }

        })
    }

    override fun onDetach() {
    }

    companion object {
        /** LiveDataObserver's form of onDataChange. */
        @JvmStatic
        fun onDataChanged(presenter: DiamondsPresenter, data: List<Product>) = presenter.onDataChange.onChanged(data)
    }
}
