/*
 * A log row with its date and priority given as text.
 */
package org.nordatra.log.domain.model

data class LogCsvModel(
    val id: Long,
    val index: Int,
    val date: String,
    val priority: String,
    val processName: String,
    val tag: String?,
    val message: String,
)
