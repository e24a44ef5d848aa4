package com.valmetro.taskmanagmentapp.adapter

/**
 * Row actions of the task adapters, sent back to the hosting fragment or activity. Each action
 * carries the task id; onDelete also carries the row position.
 */
interface RemarkLitner {

    fun onAskReport(taskID: String)

    fun onAssignToOther(taskID: String)

    fun onRemider(taskID: String)

    fun onCompetion(taskID: String)

    fun onHistory(taskID: String)

    fun onDelete(taskID: String?, position: Int?)

    fun onEditTarget(taskID: String)
}
