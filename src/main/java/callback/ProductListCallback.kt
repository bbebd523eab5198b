package callback

import com.net.httpworker.entity.Product

/** Receives a product answer: the main list and the extra list. */
interface ProductListCallback {
    fun onProductList(products: List<Product>?, extraProducts: List<Product>?)
}
