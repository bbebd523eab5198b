/*
 * Implements the app's ad close callback: one method shows a duration dialog for a given context,
 * and the other turns a start timestamp into whole elapsed seconds for the ad model's countdown.
 */
package app.adapt

import android.content.Context
import app.ads.AdCallbacks.AdCloseCallback
import com.cb.basics.AdCloseDialog
import com.social.b.SocialApp

/**
 * AdCloseCallback implementation for displaying ad close dialogs.
 */
class AdCloseDialogCallback(val app: SocialApp) : AdCloseCallback {
    
    override fun showAdCloseDialog(activity: Context?,duration: Long) {
        try {
            val dialog = activity?.let { AdCloseDialog(it) }
            dialog?.setDuration(duration)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun reportAdDuration(startTimestamp: Long) {
        val currentTime = System.currentTimeMillis()
        // Integer division truncates, so 2,999 ms counts as 2 seconds.
        val duration = (currentTime - startTimestamp) / 1000
        app.adModel.value.countDown(duration)
    }
}
