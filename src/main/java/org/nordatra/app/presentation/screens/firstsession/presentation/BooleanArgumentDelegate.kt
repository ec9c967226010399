/*
 * Reads a Boolean fragment argument by property delegation, using the given key or, when it is
 * null, the property's name.
 */
package org.nordatra.app.presentation.screens.firstsession.presentation

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class BooleanArgumentDelegate(
    private val key: String?
) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
        val name = key ?: property.name
        // A missing or null entry throws NullPointerException, and a non-Boolean value throws
        // ClassCastException.
        return thisRef.arguments?.get(name).let {
            if (it != null && it !is Boolean) {
                throw ClassCastException("Property for $name has different class type")
            }
            it as Boolean?
        } ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
    }
}
