/*
 * Shows the account's tasks as one row each, built from the task-list response, and lets the user
 * claim the award of a task whose status is 1. Each response clears the container and refills it.
 * A claim reloads the whole list, so the row states always come back from the server rather than
 * being changed in place. The response handler and addRow both write into `list`, which
 * initViewBinding sets, so rows can only be added once that binding step has run.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.websocket.handler.ResponseObserver
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.model.NewUserModel
import com.cb.mineui.R
import com.net.httpworker.entity.TaskInfo

/** The one-time tasks; a finished task's award is claimed once, then the list reloads. */
class TaskListActivity : BaseActivity() {
    /**
     * Built lazily on first use, with this activity's lifecycle handed to the model.
     */
    private val model by lazy { NewUserModel(lifecycle) }
    private lateinit var list: LinearLayout

    override val layoutResId: Int
        get() = R.layout.activity_task_list

    override fun initViewBinding(rootView: View) {
        list = rootView.findViewById(R.id.llTasks)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.task_title)
    }

    override fun initData() {
        model.getTaskList(object : ResponseObserver<TaskInfo>() {
            override fun onSuccess(response: BaseResponse<TaskInfo>) {
                // Old rows are removed first, so the reload after a claim replaces the list
                // instead of appending a second copy. A null data or list leaves the container
                // empty.
                list.removeAllViews()
                response.data?.list?.forEach { addRow(it) }
            }
        })
    }

    private fun addRow(task: TaskInfo.Task) {
        val row = layoutInflater.inflate(R.layout.item_task, list, false)
        row.findViewById<TextView>(R.id.tvTaskTitle).text = task.title
        row.findViewById<TextView>(R.id.tvTaskAward).text = getString(R.string.task_award, task.award)
        val action = row.findViewById<TextView>(R.id.tvTaskAction)
        // Status 1 shows the claim text, status 2 the claimed text, and any other value the to-do
        // text. For example, status 0 gives task_todo.
        action.setText(when (task.status) { 1 -> R.string.task_claim; 2 -> R.string.task_claimed; else -> R.string.task_todo })
        // Only status 1 leaves the control enabled, so the click listener below only claims from
        // rows that can be claimed.
        action.isEnabled = task.status == 1
        action.setOnClickListener { claim(task) }
        list.addView(row)
    }

    private fun claim(task: TaskInfo.Task) {
        model.receiveTaskAward(task.id, object : ResponseObserver<Any?>() {
            override fun onSuccess(response: BaseResponse<Any?>) {
                // On success the toast fills task_paid with this task's award; otherwise it shows
                // the server's msg.
                val text = if (response.isSuccess) getString(R.string.task_paid, task.award) else response.msg
                Toast.makeText(this@TaskListActivity, text, Toast.LENGTH_SHORT).show()
                // The list reloads whatever the result, so the claimed row's status and button are
                // redrawn from the server.
                initData()
            }
        })
    }
}
