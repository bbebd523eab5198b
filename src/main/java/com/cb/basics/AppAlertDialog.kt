package com.cb.basics

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * A confirmation: the bundle's "message", "cancelText" and "confirmText" (an empty cancel text
 * keeps the plain "Cancel"); confirm runs the button listener, then the dialog closes.
 */
class AppAlertDialog {
    private var onButtonClick: (() -> Unit)? = null
    var dialog: AlertDialog? = null
        private set

    fun setOnButtonClickListener(listener: () -> Unit) {
        onButtonClick = listener
    }

    fun showDialog(context: Context, bundle: Bundle) {
        val cancel = bundle.getString("cancelText").takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.cancel)
        val shown = AlertDialog.Builder(context)
            .setMessage(bundle.getString("message"))
            .setNegativeButton(cancel, null)
            .setPositiveButton(bundle.getString("confirmText"), null)
            .show()
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirmClick(this, it) }
        dialog = shown
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: AppAlertDialog, view: View?) {
            dialog.onButtonClick?.invoke()
            dialog.dialog?.dismiss()
        }
    }
}
