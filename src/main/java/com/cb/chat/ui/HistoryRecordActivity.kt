/*
 * Sets up a vertical list bound to the lazily created adapter, plus a back button. The button's
 * click goes to the static onHistoryRecordClick along with the binding, which finds the hosting
 * activity through the binding's root view.
 */
package com.cb.chat.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.chat.R
import com.cb.chat.adapter.HistoryRecordAdapter
import com.cb.chat.databinding.ActivityHistoryRecordBinding

/** The hosts' videos the account watched ([HistoryRecordAdapter]); nothing fills its adapter, so the list shows empty. */
class HistoryRecordActivity : AppCompatActivity() {
    lateinit var binding: ActivityHistoryRecordBinding
    /**
     * Public, and created on first access, which happens in onCreate.
     */
    val adapter by lazy { HistoryRecordAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvHistoryRecord.layoutManager = LinearLayoutManager(this)
        binding.rvHistoryRecord.adapter = adapter
        binding.ivHistoryBack.setOnClickListener { onHistoryRecordClick(binding, it) }
    }

    companion object {
        /** Back: the screen that holds the binding closes. */
        @JvmStatic
        fun onHistoryRecordClick(binding: ActivityHistoryRecordBinding, view: View) {
            // Acts only for the back button's id, and only when the root's context is an Activity;
            // in any other case the tap does nothing.
            if (view.id == R.id.iv_history_back) (binding.root.context as? Activity)?.finish()
        }
    }
}
