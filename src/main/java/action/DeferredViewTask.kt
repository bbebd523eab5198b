package action

import android.view.View

/** A deferred step on a view; kind 5 hides it (the call's received-like layout once faded). */
class DeferredViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> view.visibility = View.GONE
        }
    }
}
