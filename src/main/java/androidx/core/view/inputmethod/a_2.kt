package androidx.core.view.inputmethod

import com.cb.mineui.dialog.GenderDialog

/** The gender dialog's listener: t is the profile page that gets the chosen gender. */
class a_2(@JvmField val t: Any) : GenderDialog.GenderListener
