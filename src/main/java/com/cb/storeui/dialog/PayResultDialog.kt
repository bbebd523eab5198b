package com.cb.storeui.dialog

import android.content.Context
import android.widget.Toast
import com.cb.storeui.R

/** Tells the outcome of an order: result 1 paid, 0 not paid. */
class PayResultDialog {
    fun showResultDialog(context: Context, result: Int, orderId: String) {
        val text = if (result == 1) R.string.store_pay_success else R.string.store_pay_unpaid
        Toast.makeText(context, context.getString(text, orderId), Toast.LENGTH_SHORT).show()
    }
}
