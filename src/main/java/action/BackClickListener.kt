package action

import android.view.View
import com.cb.mineui.dialog.BlockTipDialog

// Routes a back or cancel click to the handler selected by kind, passing the bound target.
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> BlockTipDialog.onCancelClicked(target as BlockTipDialog, view)
        }
    }
}
