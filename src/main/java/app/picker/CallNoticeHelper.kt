package app.picker

import android.widget.Toast

/** Short notices to the user. */
class CallNoticeHelper private constructor() {
    fun show(resId: Int) {
        Toast.makeText(AppContextHolder.context, resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val helper by lazy { CallNoticeHelper() }

        @JvmStatic
        fun getInstance(): CallNoticeHelper = helper
    }
}
