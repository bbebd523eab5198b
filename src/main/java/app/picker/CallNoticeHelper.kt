package app.picker

import android.widget.Toast

/** Short notices to the user. */
class CallNoticeHelper private constructor() {
    fun show(resId: Int) {
        Toast.makeText(AppContextHolder.context, resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) = show(resId)

    /** A notice with the given text; type 0 is the plain one, the only kind callers use. */
    fun showTextToast(type: Int, text: String?) {
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show()
    }

    fun showNotice(type: Int, text: String?) = showTextToast(type, text)

    fun showToastText(type: Int, text: String?) = showTextToast(type, text)
    fun show(type: Int, text: String?) = showTextToast(type, text)
    fun showToast(type: Int, text: String?) = showTextToast(type, text)
    fun showMessage(type: Int, text: String?) = showTextToast(type, text)

    fun shown(text: String?) = showTextToast(0, text)

    companion object {
        private val helper by lazy { CallNoticeHelper() }

        @JvmStatic
        fun getInstance(): CallNoticeHelper = helper
    }
}
