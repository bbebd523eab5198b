/*
 * A single-button page with no layout file. The button opens an ExchangeConfirmDialog whose
 * onConfirm callback finishes the activity, so the button closes the page only after the user
 * confirms.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.cb.mineui.R
import com.cb.mineui.dialog.ExchangeConfirmDialog

/** The exchange page: exchange asks for confirmation, and the confirmed exchange closes the page. */
class ExchangeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.exchange_title)
            setOnClickListener { onExchangeClick(this@ExchangeActivity, it) }
        })
    }

    companion object {
        @JvmStatic
        fun onExchangeClick(activity: ExchangeActivity, view: View?) {
            val dialog = ExchangeConfirmDialog()
            // Set before showDialog so the callback is in place by the time the user can first
            // confirm.
            dialog.onConfirm = { activity.finish() }
            dialog.showDialog(activity, null)
        }
    }
}
