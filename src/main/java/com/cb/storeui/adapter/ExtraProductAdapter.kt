package com.cb.storeui.adapter

import android.content.Context

/** The store's extra offers, shown like the main products. */
class ExtraProductAdapter(context: Context) : NormalDiamondsAdapter(context)
