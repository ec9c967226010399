/*
 * Resolves a fragment argument as an ArrayList of strings for a delegated property, keyed by the
 * given key or else the property name, with the default used when the argument is absent and
 * NullPointerException thrown when neither exists.
 */
package org.nordatra.childpermissions.presentation.stageFragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class StringListDelegate(
    private val key: String? = null,
    private val defaultValue: Any? = null
) : (Fragment, KProperty<*>) -> ArrayList<String>
{
    override fun invoke(thisRef: Fragment, property: KProperty<*>): ArrayList<String> {
        val fixedKey = key ?: property.name
        (thisRef.arguments?.get(fixedKey) ?: defaultValue)?.let {
            // Only the container is checked: another List implementation throws here, and the
            // element types are not checked.
            if (it !is ArrayList<*>) {
                throw ClassCastException("Property for $fixedKey has different class type")
            }
            @Suppress("UNCHECKED_CAST")
            return it as ArrayList<String>
        } ?: throw NullPointerException(
            "null cannot be cast to non-null type" +
                    " java.util.ArrayList<kotlin.String>"
        )
    }
}
