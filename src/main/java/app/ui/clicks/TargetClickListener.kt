package app.ui.clicks

import android.view.View
import com.cb.mineui.dialog.GenderDialog

/** A click listener that hands the click to target's handler; selector 12 is the gender dialog's cancel. */
class TargetClickListener(private val target: Any, private val selector: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            12 -> GenderDialog.onCancelClicked(target as GenderDialog, view)
        }
    }
}
