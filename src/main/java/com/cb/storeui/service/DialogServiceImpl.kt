/*
 * Maps the store's numbered popup codes to dialogs for callers of the /store/dialog/service route.
 * Codes 20300, 8301 and 8302 first fetch the popup product list and show only if it has a first
 * entry. 8001 and 8101 turn the scene number into a source string, and the other shown codes pass
 * their bundle, or a small built one, straight to showDialog. Codes with empty bodies show
 * nothing. init starts a per-minute timer that passes the tick count to TimerUpdate.
 */
package com.cb.storeui.service

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.store.IDialogService
import com.cb.router.service.store.IStoreCallback
import com.cb.http.repository.ProductRepo
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.dialog.AnchorSubscribeDialog
import com.cb.storeui.dialog.Charge8302Dialog
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.storeui.dialog.FirstChargeDialog
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.cb.storeui.dialog.Level9013Dialog
import com.cb.storeui.dialog.LikeMe9008Dialog
import com.cb.storeui.dialog.Package20300Dialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.dialog.UnLockingPrivateImg9014Dialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import com.cb.storeui.dialog.UnLockedUnlimited9009Dialog
import com.cb.storeui.dialog.UnLocking9001Dialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.dialog.VipChargeDialog
import com.cb.storeui.dialog.WatchAd8504Dialog
import callback.ProductListCallback
import com.net.httpworker.entity.Product
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import product.PopupProductObserver

/**
 * The store dialogs by code (/store/dialog/service): 8001 VIP, 8101 diamonds, 8201/8202 not enough
 * cards (with or without ads), 8301 first charge and 8302 promotion (the first popup product),
 * 8601 a host's subscriptions, 9008 who likes me, 9013 level, 8504 watch an ad, 9001 and 9003 locked
 * content, 9009 unlocked; the other codes show nothing yet.
 * Once started it ticks TimerUpdate each minute, which keeps the promotion countdown.
 */
@Route(path = "/store/dialog/service")
class DialogServiceImpl : IDialogService {
    override fun init(context: Context?) {
        // interval emits 0 at once, then 1, 2 and so on a minute apart, each passed to
        // TimerUpdate. With no scheduler given, the ticks arrive on RxJava's computation
        // scheduler, not the main thread.
        Observable.interval(0, 1, TimeUnit.MINUTES).subscribe { com.cb.store.TimerUpdate(it) }
    }

    /** Shows [show] with the first of the backend's popup products, if it has one. */
    private fun withPopupProduct(show: (Product) -> Unit) {
        // The fetch is asynchronous, so the dialog only appears later, from the callback. A null
        // or empty list shows nothing and the caller is not told.
        ProductRepo.getProductList4Popup(PopupProductObserver(object : ProductListCallback {
            override fun onProductList(products: List<Product>?, extraProducts: List<Product>?) {
                // Only the first product is used, and extraProducts is ignored.
                products?.firstOrNull()?.let(show)
            }
        }))
    }

    /**
     * This copies the caller's bundle, or starts a fresh one, and adds the product under
     * "product", the key Package20300Dialog.parseBundle reads. The caller's bundle is not changed.
     */
    override fun show20300(context: Context, bundle: Bundle?) = withPopupProduct { product ->
        Package20300Dialog().showDialog(context, Bundle(bundle ?: Bundle()).apply { putParcelable("product", product) })
    }

    override fun show20301(context: Context, bundle: Bundle?) {}

    override fun show20101(context: Context, bundle: Bundle?) {}

    override fun show8001(context: Context, scene: Int, callback: IStoreCallback?) {
        // The scene number becomes the source string through StoreServiceProvider, and the
        // callback is not passed on.
        VipChargeDialog().showPopupWindow(context, StoreServiceProvider.getSourceFromInt(scene))
    }

    override fun show8002(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun show8003(context: Context) {}

    override fun show8101(context: Context, scene: Int, callback: IStoreCallback?) {
        CoinChargeDialog().showPopupWindow(context, StoreServiceProvider.getSourceFromInt(scene))
    }

    override fun show8201(context: Context) {
        // isShowAd true lets the not-enough-cards popup offer an ad; 8202 below passes false.
        InsufficientBalanceDialog().showDialog(context, Bundle().apply { putBoolean("isShowAd", true) })
    }

    override fun show8202(context: Context) {
        InsufficientBalanceDialog().showDialog(context, Bundle().apply { putBoolean("isShowAd", false) })
    }

    override fun show8203(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8204(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8205(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8301(context: Context, type: Int, callback: IStoreCallback?) {
        // The fetched product goes to the dialog as its third argument, next to the source taken
        // from type.
        withPopupProduct { FirstChargeDialog().showPopupWindow(context, StoreServiceProvider.getSourceFromInt(type), it) }
    }

    override fun show8302(context: Context, type: Int, callback: IStoreCallback?) {
        withPopupProduct { Charge8302Dialog().showPopupWindow(context, StoreServiceProvider.getSourceFromInt(type), it) }
    }

    override fun show8303(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8401(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8402(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8501(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8502(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8503(context: Context, type: String, callback: IStoreCallback?) {
        // The type goes in under "type", which WatchAd8503Dialog uses as its ad placement, with
        // "8503" as its fallback.
        WatchAd8503Dialog().showDialog(context, Bundle().apply { putString("type", type) })
    }

    override fun show8504(context: Context, type: String, callback: IStoreCallback?) {
        // The type argument is not passed on, because the dialog uses its own fixed placement.
        WatchAd8504Dialog().showDialog(context, null)
    }

    override fun show8601(context: Context, bundle: Bundle) {
        // The non-null bundle is handed over as is.
        AnchorSubscribeDialog().showDialog(context, bundle)
    }

    override fun show8602(context: Context) {}

    override fun show8603(context: Context) {}

    override fun show9001(context: Context, bundle: Bundle?) {
        UnLocking9001Dialog().showDialog(context, bundle)
    }

    override fun show9002(context: Context, bundle: Bundle?) {
        UnLockingAd9002Dialog().showDialog(context, bundle)
    }

    override fun show9003(context: Context, bundle: Bundle?) {
        UnLockingImg9003Dialog().showDialog(context, bundle)
    }

    override fun show9004(context: Context, bundle: Bundle?) {}

    override fun show9005(context: Context, bundle: Bundle?) {}

    override fun show9007(context: Context, bundle: Bundle?) {}

    override fun show9008(context: Context, bundle: Bundle?) {
        LikeMe9008Dialog().showDialog(context, bundle)
    }

    override fun show9009(context: Context, bundle: Bundle?) {
        UnLockedUnlimited9009Dialog().showDialog(context, bundle)
    }

    override fun show9013(context: Context, bundle: Bundle?) {
        Level9013Dialog().showDialog(context, bundle)
    }

    override fun show9014(context: Context, bundle: Bundle?) {
        UnLockingPrivateImg9014Dialog().showDialog(context, bundle)
    }

    override fun show9015(context: Context, bundle: Bundle?) {}

    override fun showErrorDialog(context: Context) {}
}
