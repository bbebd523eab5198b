package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helpers of the dialogs. */
object CallDialogHelper {
    fun hideKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /** A tap on an input: it takes the focus and the keyboard opens for it. */
    fun handleClick(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
