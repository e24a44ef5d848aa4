/*
 * Carries a message plus status and sub_status strings, all required and non-null.
 */
package com.valmetro.taskmanagmentapp.model

data class Subscription(
    val message: String,
    val status: String,
    val sub_status: String
)
