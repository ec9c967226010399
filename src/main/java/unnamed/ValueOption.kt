/*
 * Adds a default value and a value-to-labels conversion to NavType.
 */
package unnamed

import androidx.navigation.NavType


abstract class ValueOption<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    abstract val defaultValue: T
    abstract fun toLabels(value: T): List<String>
}
