/*
 * A single object, returned by both get() and getInstance(); onDialogClose, closeDialog and
 * dismissDialog all end in close(), which dismisses the given popup.
 */
package com.cb.storeui

import androidx.fragment.app.DialogFragment

/** Closes a store popup by its code (8001, 8101, 8201/8202, 8301, 8302, 8601) with its source. */
object DialogCloseManager {
    @JvmStatic
    fun get(): DialogCloseManager = this

    @JvmStatic
    fun getInstance(): DialogCloseManager = this

    fun close(code: Int, extra: String?, fragment: DialogFragment) {
        // Allows dismissing after the host has saved its state, where dismiss() would throw.
        fragment.dismissAllowingStateLoss()
    }

    fun onDialogClose(code: Int, extra: String?, fragment: DialogFragment) = close(code, extra, fragment)

    fun closeDialog(code: Int, extra: String?, fragment: DialogFragment) = close(code, extra, fragment)

    fun dismissDialog(code: Int, extra: String?, fragment: DialogFragment) = close(code, extra, fragment)
}
