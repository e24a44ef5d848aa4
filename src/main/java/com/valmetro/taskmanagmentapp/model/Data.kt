/*
 * Holds one task record as an immutable value, with its scheduling, alert, assignment, client and
 * status details.
 */
package com.valmetro.taskmanagmentapp.model

/**
 * Every property is non-null and has no default, so all 25 values must be supplied; alert_time is
 * typed Any and accepts any non-null value, while previous_date holds a list.
 */
data class Data(
    val alert_task: String,
    val feedback: String,
    val alert_time: Any,
    val alert_type: String,
    val allocated_to: String,
    val assigned_by: String,
    val createdby_id: String,
    val createdon: String,
    val deadline_time: String,
    val filename: String,
    val photo: String,
    val previous_date: List<String>,
    val reassign: String,
    val remark: String,
    val schedule_date: String,
    val task_detail: String,
    val task_id: String,
    val otp_flag:String,
    val client_name:String,
    val client_mobile:String,
    val client_address:String,
    val taskstatus: String,
    val timezone:String,
    val allocated_to_name:String,
    val title:String
)
