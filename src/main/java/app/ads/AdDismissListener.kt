/*
 * Callbacks for an ad's visibility changes and for its dismissal.
 */
package app.ads

interface AdDismissListener {
    fun onAdVisibilityChanged(visible: Boolean)
    fun onAdDismiss()
}
