// Stand-in for an internal of the InMobi ads SDK (not served): a view of its ads that
// MiscClickRouter's last branch hands the click to; it does nothing with it.
package com.inmobi.media

import android.view.View

class p8 {
    companion object {
        @JvmStatic
        fun a(target: p8, view: View) {}
    }
}
