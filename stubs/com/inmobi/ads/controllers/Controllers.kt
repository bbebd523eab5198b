package com.inmobi.ads.controllers

// Stand-ins for InMobi's internal ad controllers (the ad service is not rebuilt), with only the
// members the app's dispatch tables call; they load and show nothing.

import org.json.JSONObject

/** An ad unit's controller: keeps the last response it was handed. */
class a_2 {
    var response: JSONObject? = null

    companion object {
        @JvmStatic
        fun a(controller: a_2, response: JSONObject?) {
            controller.response = response
        }

        @JvmStatic
        fun d(controller: a_2) {}
    }
}

/** A full-screen ad controller. */
class d_2 {
    companion object {
        @JvmStatic
        fun D(controller: d_2) {}
    }
}

/** A banner controller. */
class e_2 {
    companion object {
        @JvmStatic
        fun t(controller: e_2, extras: Map<*, *>?) {}
    }
}
