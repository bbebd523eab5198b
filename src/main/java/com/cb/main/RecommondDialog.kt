package com.cb.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Recommends calling a host; the bundle's "source" says which screen asked. */
class RecommondDialog : DialogFragment() {
    fun showRecommondDialog(context: Context?, bundle: Bundle) {
        val activity = context as? FragmentActivity ?: return
        arguments = bundle
        show(activity.supportFragmentManager, "recommond")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_recommond, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_source).text = arguments?.getString("source").orEmpty()
        view.findViewById<View>(R.id.btn_close).setOnClickListener { onRecommendClick(this, it) }
    }

    companion object {
        /** Close: the recommendation goes. */
        @JvmStatic
        fun onRecommendClick(dialog: RecommondDialog, view: View?) = dialog.dismiss()
    }
}
