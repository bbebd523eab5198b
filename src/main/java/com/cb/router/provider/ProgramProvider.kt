package com.cb.router.provider

import android.app.AlertDialog
import android.content.Context
import com.cb.videocall.R
import com.net.httpworker.entity.ProgramList

/** The programs of a call: the guide (once, unless forced) and the host's program list to order from. */
object ProgramProvider {
    private const val GUIDE_SHOWN = "program_guide_shown"

    @JvmStatic
    fun showProgramGuideDialog(context: Context, force: Boolean) {
        val prefs = context.getSharedPreferences("programs", Context.MODE_PRIVATE)
        if (!force && prefs.getBoolean(GUIDE_SHOWN, false)) return
        prefs.edit().putBoolean(GUIDE_SHOWN, true).apply()
        AlertDialog.Builder(context).setMessage(R.string.program_guide).setPositiveButton(R.string.confirm, null).show()
    }

    /** Lists the programs; a tap orders that one. */
    @JvmStatic
    fun showProgramListDialog(context: Context, programs: List<ProgramList>, onOrder: (ProgramList) -> Unit) {
        if (programs.isEmpty()) {
            AlertDialog.Builder(context).setMessage(R.string.program_none).setPositiveButton(R.string.confirm, null).show()
            return
        }
        val names = programs.map { context.getString(R.string.program_price, it.name, it.diamonds) }.toTypedArray()
        AlertDialog.Builder(context).setTitle(R.string.call_program)
            .setItems(names) { _, which -> onOrder(programs[which]) }
            .show()
    }
}
