package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R
import com.net.httpworker.entity.IntimacyExplain

/** How intimacy grows: the opener's [explains], one row each; close dismisses. */
class IntimacyExplainDialog : BaseCenterDialog() {
    var explains: List<IntimacyExplain> = emptyList()

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view as? LinearLayout ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_intimacy_title)
        view.findViewById<View>(R.id.tv_popup_content).visibility = View.GONE
        view.findViewById<View>(R.id.btn_popup_confirm).visibility = View.GONE
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { handleViewClick(this, it) }
        val list = RecyclerView(view.context)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = IntimacyExplainAdapter(explains)
        view.addView(list, view.childCount - 1)
    }

    override fun initData() {}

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
