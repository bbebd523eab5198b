package com.cb.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog in the middle of the screen. Subclasses give its view, read their arguments, then wire
 * the view and load its data; the width and height are shares of the screen, a negative width
 * filling it and a negative height wrapping the content; a height above 1 is in dp.
 */
abstract class BaseCenterDialog : DialogFragment() {
    abstract fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View?
    abstract fun parseBundle(bundle: Bundle?)
    abstract fun initView(view: View?)
    abstract fun initData()

    open fun setDialogWidthRate(): Float = 0.8f

    open fun setDialogHeightRate(): Float = -1f

    /**
     * Shown on the activity that context is; any other context, or an activity that has gone, shows nothing.
     * Asked for while the activity is stopped, it is added all the same and shows when the user comes back.
     */
    open fun showDialog(context: Context?, bundle: Bundle?) {
        val activity = context as? FragmentActivity ?: return
        val manager = activity.supportFragmentManager
        if (manager.isDestroyed) return
        arguments = bundle
        if (manager.isStateSaved) manager.beginTransaction().add(this, javaClass.simpleName).commitAllowingStateLoss()
        else show(manager, javaClass.simpleName)
    }

    open fun dismissDialog() = dismissAllowingStateLoss()

    var isDialogCancelable: Boolean
        get() = isCancelable
        set(value) {
            isCancelable = value
        }

    var isDialogCanceledOnTouchOutside: Boolean = true
        set(value) {
            field = value
            dialog?.setCanceledOnTouchOutside(value)
        }

    /** Where the window sits on the screen. */
    protected open val gravity: Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parseBundle(arguments)
        return getRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initData()
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        val width = setDialogWidthRate()
        val height = setDialogHeightRate()
        dialog?.window?.run {
            setLayout(
                if (width < 0) ViewGroup.LayoutParams.MATCH_PARENT else (metrics.widthPixels * width).toInt(),
                if (height < 0) ViewGroup.LayoutParams.WRAP_CONTENT
                else if (height > 1) (metrics.density * height).toInt() else (metrics.heightPixels * height).toInt(),
            )
            setGravity(gravity)
        }
    }
}
