/*
 * show() only records the message; the dialog appears on the next register() call, and only if a
 * message is set and no dialog is showing. hide() clears the message and dismisses the dialog, so
 * a later register() shows nothing until show() runs again.
 */
package com.cb.storeui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** The store's loading dialog: shown on the registered activity with a message, closed by hide(). */
object LoadingHelper {
    /**
     * Held weakly so this object does not keep a finished activity alive.
     */
    private var activity: WeakReference<FragmentActivity>? = null
    private var messageRes = 0
    var tag: String = ""
    var dialog: DialogFragment? = null

    class LoadingDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext()).setMessage(requireArguments().getInt("message")).create()
    }

    /** Shows the dialog set by show() on this activity. */
    fun register(activity: FragmentActivity) {
        this.activity = WeakReference(activity)
        // Example: show(id) then register(a) shows one dialog; a second register(b) stops here
        // because dialog is still set.
        if (messageRes == 0 || dialog != null) return
        val loading = LoadingDialog().apply { arguments = Bundle().apply { putInt("message", messageRes) } }
        tag = "loading"
        dialog = loading
        loading.show(activity.supportFragmentManager, tag)
    }

    fun show(resId: Int) {
        messageRes = resId
    }

    fun hide() {
        messageRes = 0
        tag = ""
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }
}
