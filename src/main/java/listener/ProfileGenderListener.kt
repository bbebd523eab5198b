package listener

import com.cb.mineui.dialog.GenderDialog

/** The gender dialog's listener: activity is the profile page that gets the chosen gender. */
class ProfileGenderListener(@JvmField val activity: Any) : GenderDialog.GenderListener
