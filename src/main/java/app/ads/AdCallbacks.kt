package app.ads

import android.content.Context

object AdCallbacks {
    /** Shows the dialog after an ad closes and reports how long the ad stayed. */
    interface AdCloseCallback {
        fun showAdCloseDialog(activity: Context?, duration: Long)

        fun reportAdDuration(startTimestamp: Long)
    }
}
