package callback

import com.net.httpworker.entity.Product

/** Receives a product answer: the main list and the extra list. */
interface ProductListCallback {
    fun onProductList(po: List<Product>?, pr: List<Product>?)
}
