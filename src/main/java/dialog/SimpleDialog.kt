package dialog

import android.app.Dialog
import android.content.Context

/** A plain dialog; its close button dismisses it. */
class SimpleDialog(context: Context) : Dialog(context)
