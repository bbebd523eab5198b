package com.cb.homeui.dialog

import com.net.httpworker.entity.CountryBean

/** The language filter popup: holds the list it would show. */
class CountryFilterPopupA {
    private var data: List<CountryBean>? = null

    fun setData(list: List<CountryBean>?) {
        data = list
    }
}
