/*
 * Resolves a fragment argument as a CharSequence array for a delegated property, keyed by the
 * given key or else the property name, with the default used when the argument is absent.
 */
package org.nordatra.childpermissions.presentation.stageFragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class CharSequenceArrayDelegate(
    private val key: String? = null,
    private val defaultValue: Any? = null
) : (Fragment, KProperty<*>) -> Array<CharSequence>
{
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Array<CharSequence> {
        val fixedKey = key ?: property.name
        (thisRef.arguments?.get(fixedKey) ?: defaultValue)?.let {
            // isArrayOf checks the array's runtime component type, so a String array passes but an
            // Object array holding strings throws.
            if (it !is Array<*> || !it.isArrayOf<CharSequence>()) {
                throw ClassCastException("Property for $fixedKey has different class type")
            }
            @Suppress("UNCHECKED_CAST")
            return it as Array<CharSequence>
        } ?: throw NullPointerException(
            "null cannot be cast to non-null type" +
                    " kotlin.Array<out kotlin.CharSequence>"
        )
    }
}
