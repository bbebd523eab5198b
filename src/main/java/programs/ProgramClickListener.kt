package programs

import android.view.View
import com.cb.router.provider.ProgramProvider
import com.cb.videocall.activity.CallActivity

/** Kind 2: the call's program button lists the host's programs; the one chosen is ordered. */
class ProgramClickListener(private val kind: Int, private val activity: CallActivity, private val holder: CallActivity.CallingHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.hideKeyboard()
        activity.setPaySource("program")
        ProgramProvider.showProgramListDialog(activity, activity.programList) { program ->
            activity.presenter?.addProgramOrder(program)
        }
    }
}
