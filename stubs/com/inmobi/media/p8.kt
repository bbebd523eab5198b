// Stand-in for an obfuscated internal of the InMobi ads SDK (not served): a view of its ads that
// MiscClickRouter's last branch hands the click to; the SDK's own handling is not in this build.
package com.inmobi.media

import android.view.View

class p8 {
    companion object {
        @JvmStatic
        fun a(target: p8, view: View) {}
    }
}
