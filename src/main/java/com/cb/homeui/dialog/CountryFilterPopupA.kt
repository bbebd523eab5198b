package com.cb.homeui.dialog

import android.view.View
import com.net.httpworker.entity.CountryBean

/** The language filter popup: holds the list it would show. */
class CountryFilterPopupA {
    private var data: List<CountryBean>? = null

    fun setData(list: List<CountryBean>?) {
        data = list
    }

    /** Hears the confirmed list. */
    var confirmListener: ((List<CountryBean>?) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onConfirmClick(popup: CountryFilterPopupA, view: View?) {
            popup.confirmListener?.invoke(popup.data)
        }
    }
}
