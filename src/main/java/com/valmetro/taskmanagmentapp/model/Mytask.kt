/*
 * Pairs a list of Data task records with one status string.
 */
package com.valmetro.taskmanagmentapp.model

data class Mytask(
    val data: List<Data>,
    val status: String
)
