/*
 * Starts the call activity by class name from the held context; the new-task flag lets a context
 * that is not an activity start it.
 */
package calltask

import android.content.Intent
import app.picker.AppContextHolder

/** Kind 0: opens the call screen. */
class JumpActivityTask(private val kind: Int) : Runnable {
    override fun run() {
        val context = AppContextHolder.context
        context.startActivity(
            Intent().setClassName(context, "com.cb.videocall.activity.CallActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
