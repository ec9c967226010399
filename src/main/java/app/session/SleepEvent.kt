/*
 * Value record pairing a Date with confidence, motion and light integers.
 */
package app.session

import java.util.Date

data class SleepEvent(val date: Date, val confidence: Int, val motion: Int, val light: Int)
