package com.cb.homeui.adapter

import android.content.Context

/** The same language list in the right-side drawer. */
class PopupCountryAdapter(context: Context?) : CountryAdapter(context)
