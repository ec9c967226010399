/*
 * Holds a dated error message, also reachable under the alias ExceptionRecord2.
 */
package app.session

import java.util.Date

data class ExceptionRecord(val date: Date, val message: String)

typealias ExceptionRecord2 = ExceptionRecord
