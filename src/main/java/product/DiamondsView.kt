/*
 * The presenter calls one method for each kind of store data: the main and extra product lists,
 * the balance, the payment ways and three single packages.
 */
package product

import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product

/** The diamond store as its presenter sees it. */
interface DiamondsView {
    fun onDiamondsList(list: List<Product>?, extraProductList: List<Product>?)
    fun onMyBalance(amount: Int)
    fun onPaymentList(list: List<Payment>?)
    fun onNewUserPackage(product: Product?)
    fun onFirstChargePackage(product: Product?)
    fun onCoinWillnessProduct(product: Product?)
}
