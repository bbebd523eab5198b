/*
 * Before each activity is adapted, sets the design width to 640 dp in landscape and 360 dp
 * otherwise.
 */
package app.adapt

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class AutoSizeAdaptListener : onAdaptListener {

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        // A null activity gives a null orientation, which falls to the 360 dp branch.
        val orientation = activity?.resources?.configuration?.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().designWidthInDp = 640
        } else {
            AutoSizeConfig.getInstance().designWidthInDp = 360
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
    }
}
