package com.net.httpworker.entity

/** The one-time tasks of the account; status 0 to do, 1 done with its award unclaimed, 2 claimed. */
class TaskInfo(val list: List<Task>? = null) {
    class Task(val id: Int = 0, val title: String = "", val award: Int = 0, val status: Int = 0)
}
