/*
 * Offers a single product in a non-cancelable dialog that shows the user's avatar, and starts a
 * purchase when the product row is tapped. initData loads the product list, keeps only its first
 * entry and fills in the name, price and original price. initView binds the avatar and the click
 * handlers. Purchases go through goChargeProduct, which notifies the listener first and then calls
 * goRecharge from BaseChargeDialog.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.ReportRepo
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogLikeMe9008Binding
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import account.AccountManager
import image.ImageLoader

/**
 * @ClassName: LikeMe9008Dialog
 * @Package: com.cb.storeui.dialog
 */
class LikeMe9008Dialog : BaseChargeDialog() {
    private var product: Product? = null
    private lateinit var dialogBinding: DialogLikeMe9008Binding
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        dialogBinding = DialogLikeMe9008Binding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun setDialogWidthRate(): Float {
        return 0.88f
    }

   override fun initData() {
        ProductRepo.getInstance().getProducts(lifecycle, object : ResponseObserver<ProductData>(null) {
            override fun onSuccess(response: BaseResponse<ProductData>?) {
                // An empty or missing list leaves product null, so the texts keep their layout
                // values and taps on the product row do nothing.
                product = response?.data?.list?.firstOrNull()
                if (product != null) {
                    dialogBinding.productNameTv.text = product?.name.toString()
                    // Each price line is the display unit followed by the number, both converted
                    // to strings.
                    dialogBinding.priceTv.text = product?.display_unit.toString() + product?.display_price.toString()
                    dialogBinding.originPriceTv.text = product?.display_unit.toString() + product?.original_price.toString()

                }
            }

            // Errors are ignored, which leaves the dialog without a product.
            override fun onError(e: Throwable?) {
        }

        })
    }

    override fun payFinish(isSuccess: Boolean) {
    }

    override fun initView(view: View?) {
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
       val imageUrl = AccountManager.getInstance().avatarUrl()
        ImageLoader.load(context, imageUrl, dialogBinding.avatarImg)
        dialogBinding.productLayout.setOnClickListener(View.OnClickListener {
            product?.let {
                goChargeProduct(it)
            }
        })
        dialogBinding.closeBtn.setOnClickListener { onCloseClick(this, it) }
    }

    private fun goChargeProduct(product: Product) {
        listener?.goCharge(product)
        // Passes an empty first argument; the dialog closes only when goRecharge returns true and
        // otherwise stays open.
        if (goRecharge("", product)) {
            dismissDialog()
        }
    }

    override fun reportCallLocation() {

    }


    companion object {
        @JvmStatic
        fun onCloseClick(dialog: LikeMe9008Dialog, view: View?) {
            // Closing reports like_me_pop with no data before dismissing.
            ReportRepo.report("like_me_pop", null)
            dialog.dismissDialog()
        }

        /** The product: bought through the pay flow. */
        @JvmStatic
        fun onProductClick(dialog: LikeMe9008Dialog, view: View?) {
            dialog.product?.let { dialog.goChargeProduct(it) }
        }
    }
}
