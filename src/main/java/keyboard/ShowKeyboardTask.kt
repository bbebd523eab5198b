/*
 * Posted as a Runnable, it shows the call screen's message box, focuses its input and opens the
 * soft keyboard for that input.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cb.videocall.activity.CallActivity

/** Kind 8: the call's message input opens over the button row with the keyboard. */
class ShowKeyboardTask(private val kind: Int, private val target: Any, private val activity: CallActivity) : Runnable {
    override fun run() {
        val holder = target as CallActivity.CallingHolder
        // Without a bound layout it returns before anything is changed.
        val input = holder.binding?.etMessageInput ?: return
        holder.binding?.llMessageBox?.visibility = View.VISIBLE
        // The input takes focus first, because showSoftInput acts on the view that has focus.
        input.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
