package com.cb.advert

import android.app.Activity

/** Sets the ads up once a screen is shown: the advert that loads and shows them is made once. */
object AdvertInitializer {
    @JvmStatic
    fun initialize(activity: Activity) {
        AdvertFactory.getAdvert()
    }
}
