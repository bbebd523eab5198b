package com.net.httpworker.entity

import java.io.Serializable

/** A store product: its id, name, Play price, shown price and unit, and whether it is a "willing" offer. */
data class Product(
    val id: String = "",
    val name: String = "",
    val goo_price: String = "",
    val display_price: String = "",
    val display_unit: String = "",
    val isWillingProduct: Boolean = false,
    val discount: String? = null,
    val bonus: Int = 0,
    val bonus_describe: String? = null,
    val original_price: String? = null,
    /** A product sold on a web page rather than by the price shown. */
    val link_url: String? = null,
) : Serializable, android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeSerializable(this)

    companion object CREATOR : android.os.Parcelable.Creator<Product> {
        override fun createFromParcel(source: android.os.Parcel): Product = source.readSerializable() as Product

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
