/*
 * Lists go in as string sets, so order and duplicates are lost: [3, 1, 3] is stored as {"3", "1"}
 * and read back in the set's order.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Int sets are kept as string sets of the decimal values; an absent key gives the default.
 */
fun SharedPreferences.getIntSet(key: String, defaultValue: List<Int>): List<Int> =
    getStringSet(key, null)?.map { it.toInt() } ?: defaultValue

/**
 * Returns the editor, so further puts can be chained before persist().
 */
fun SharedPreferences.Editor.putIntSet(key: String, values: List<Int>): SharedPreferences.Editor =
    putStringSet(key, values.map { it.toString() }.toSet())

/**
 * Writes the edits in the background, as apply() does.
 */
fun SharedPreferences.Editor.persist() = apply()
