package com.cb.storeui

import androidx.fragment.app.FragmentActivity

/** The VIP store's name for the store's loading dialog (LoadingHelper). */
object LoadingDialogHelper {
    fun showLoading(activity: FragmentActivity) = LoadingHelper.register(activity)

    fun show(resId: Int) = LoadingHelper.show(resId)

    fun hide() = LoadingHelper.hide()

    fun reset() = LoadingHelper.hide()
}
