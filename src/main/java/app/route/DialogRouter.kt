/*
 * Maps a dialog type code to the matching DialogProvider call and shows it on the current activity
 * taken from ActivityManager. Before choosing a branch, showDialog returns early if
 * ActivityManager is blocked or if the extras ask for filtering, and then reads an Int source from
 * the extras. Depending on the code, the provider receives that source, the type string itself,
 * the extras bundle, or only the activity. Codes with no branch, and 8603 and 6015, show nothing.
 */
package app.route

import android.app.Activity
import android.os.Bundle
import app.picker.ActivityManager
import com.cb.router.provider.DialogProvider

object DialogRouter {

    /**
     * 根据弹窗类型弹出对应弹窗。
     */
    @JvmStatic
    fun showDialog(type: String?, extras: Bundle?) {
        // The blocked check runs before currentActivity() is called, so when it is blocked no
        // activity is looked up at all.
        val am = ActivityManager.instance
        if (am.isBlocked) return
        val activity: Activity = am.currentActivity()
        // Only an explicit isFilter of true stops the dialog, so a missing key or null extras lets
        // it through.
        if (extras?.getBoolean("isFilter") == true) return
        // Bundle.getInt returns 0 when the key is absent, so -1 is used only when extras itself is
        // null. For example, a bundle without a source key gives 0.
        val source = extras?.getInt("source") ?: -1

        // A null type matches no branch. For 9005 and 9004, an Int type key is put into the extras
        // before the call, or into a new Bundle if extras is null. When the caller passes a
        // bundle, this changes that same bundle.
        when (type) {
            "8001" -> DialogProvider.show8001(activity, source, null)
            "8002" -> DialogProvider.show8002(activity, source, null)
            "8003" -> DialogProvider.show8003(activity)
            "8101" -> DialogProvider.show8101(activity, source, null)
            "8203" -> DialogProvider.show8203(activity, type, null)
            "8204" -> DialogProvider.show8204(activity, type, null)
            "8205" -> DialogProvider.show8205(activity, type, null)
            "8201" -> DialogProvider.show8201(activity)
            "8202" -> DialogProvider.show8202(activity)
            "8301" -> DialogProvider.show8301(activity, source, null)
            "8302" -> DialogProvider.show8302(activity, source, null)
            "8303" -> DialogProvider.show8303(activity, source, null)
            "8401" -> DialogProvider.show8401(activity, source, null)
            "8402" -> DialogProvider.show8402(activity, source, null)
            "8501" -> DialogProvider.show8501(activity, type, null)
            "8502" -> DialogProvider.show8502(activity, type, null)
            "8503" -> DialogProvider.show8503(activity, type, null)
            "8504" -> DialogProvider.show8504(activity, type, null)
            "8601" -> DialogProvider.show8601(activity, extras ?: Bundle())
            "8602" -> DialogProvider.show8602(activity)
            "8603", "6015" -> {} // 不做处理
            "9008" -> DialogProvider.show9008(activity, extras)
            "9003" -> DialogProvider.show9003(activity, extras)
            "9005" -> DialogProvider.show9005(activity, (extras ?: Bundle()).apply { putInt("type", 9005) })
            "9013" -> DialogProvider.show9013(activity, extras)
            "9014" -> DialogProvider.show9014(activity, extras)
            "9015" -> DialogProvider.show9015(activity, extras)
            "9009" -> DialogProvider.show9009(activity, extras)
            "9001" -> DialogProvider.show9001(activity, extras)
            "9002" -> DialogProvider.show9002(activity, extras)
            "9007" -> DialogProvider.show9007(activity, extras)
            "9004" -> DialogProvider.show9004(activity, (extras ?: Bundle()).apply { putInt("type", 9004) })
            "20101" -> DialogProvider.show20101(activity, extras)
            "20301" -> DialogProvider.show20301(activity, extras)
            "20300" -> DialogProvider.show20300(activity, extras)
        }
    }

}
