/*
 * Shows the intimacy explanations in a list added to the base ActionDialog's layout. explains must
 * be set before initView runs, because the adapter receives the list at that moment. Tapping a row
 * that has detail entries replaces the adapter's items with that row's details and redraws, going
 * one level down; rows without details do nothing.
 */
package com.cb.chat.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.basics.ActionDialog
import com.cb.chat.R
import com.net.httpworker.entity.IntimacyExplain

/** How intimacy grows: the opener's [explains], one row each; close dismisses. */
class IntimacyExplainDialog : ActionDialog(R.string.popup_intimacy_title, 0, 0) {
    var explains: List<IntimacyExplain> = emptyList()

    override fun initView(view: View?) {
        super.initView(view)
        // The list is added only when the base layout's root is a LinearLayout; with any other
        // root, no rows appear.
        view as? LinearLayout ?: return
        val list = RecyclerView(view.context)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = IntimacyExplainAdapter(explains)
        // Inserted just before the last child, so the list sits above the layout's final view.
        view.addView(list, view.childCount - 1)
    }

    /** The explains' rows (their info); a row with details shows those in the list's place. */
    class IntimacyExplainAdapter(var items: List<IntimacyExplain>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.info
            holder.itemView.setOnClickListener { onExplainClick(this, item, it) }
        }

        override fun getItemCount() = items.size

        companion object {
            @JvmStatic
            fun onExplainClick(adapter: IntimacyExplainAdapter, item: IntimacyExplain, view: View) {
                if (item.detail_info.isEmpty()) return
                adapter.items = item.detail_info
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /** Close. */
        @JvmStatic
        fun handleViewClick(dialog: IntimacyExplainDialog, view: View?) = dialog.dismissDialog()
    }
}
