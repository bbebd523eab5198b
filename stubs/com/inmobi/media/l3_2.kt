// Stand-in for an internal of the InMobi ads SDK (not served): the one member the app's
// CallStartTask calls on its non-call path; it does nothing here.
package com.inmobi.media

object l3_2 {
    @JvmStatic
    fun y() {
    }
}
