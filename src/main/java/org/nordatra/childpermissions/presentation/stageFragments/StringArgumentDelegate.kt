/*
 * Resolves a fragment argument as a String for a delegated property, keyed by the given key or
 * else the property name. The default is used when the argument is absent; with neither present it
 * throws NullPointerException.
 */
package org.nordatra.childpermissions.presentation.stageFragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class StringArgumentDelegate(
    private val key: String? = null,
    private val defaultValue: Any? = null
) : (Fragment, KProperty<*>) -> String
{
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val fixedKey = key ?: property.name
        (thisRef.arguments?.get(fixedKey) ?: defaultValue)?.let {
            // A CharSequence that is not a String, such as a SpannableString, is rejected with
            // ClassCastException.
            if (it !is String) {
                throw ClassCastException("Property for $fixedKey has different class type")
            }
            return it
        } ?: throw NullPointerException(
            "null cannot be cast to non-null type" +
                    " kotlin.String"
        )
    }
}
