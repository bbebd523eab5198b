/*
 * Routes a click by a fixed action code: code 0 navigates to the "/store/vip/activity" route with
 * an empty bundle, and every other code hands the view to
 * ConversationFragment.onOpenNotificationClick.
 */
package app.route

import android.os.Bundle
import android.view.View
import com.cb.chat.ui.ConversationFragment
import router.Router

class ActionClickListener(private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val bundle = Bundle()
                Router.instance()
                Router.route("/store/vip/activity").with(bundle).navigation()
            }
            else -> {
                ConversationFragment.onOpenNotificationClick(v)
            }
        }
    }
}
