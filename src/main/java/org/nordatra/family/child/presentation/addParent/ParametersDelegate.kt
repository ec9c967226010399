/*
 * Reads an AddParentParameters value from a fragment's arguments bundle for use as a read-only
 * property delegate, looking it up again on each access.
 */
package org.nordatra.family.child.presentation.addParent

import androidx.fragment.app.Fragment
import unnamed.AddParentParameters
import kotlin.reflect.KProperty

class ParametersDelegate(
    private val key: String?,
    private val default: Any?
) : (Fragment, KProperty<*>) -> AddParentParameters {

    override operator fun invoke(thisRef: Fragment, property: KProperty<*>): AddParentParameters {
        // A null key falls back to the property name. A missing argument keeps the default, and a
        // null result fails the final cast.
        val key = this.key ?: property.name
        val args = thisRef.arguments
        var value = default
        if (args != null) {
            val argValue = args.get(key)
            if (argValue != null) {
                value = argValue
            }
        }
        if (value != null && value !is AddParentParameters) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as AddParentParameters
    }
}
