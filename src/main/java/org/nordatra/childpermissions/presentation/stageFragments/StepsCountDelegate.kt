/*
 * Resolves a fragment argument as an Int for the steps-count property, keyed by the given key or
 * else the property name. It applies the same default fallback and the same type and null checks
 * as IntArgumentDelegate, throwing when no Int value is found.
 */
package org.nordatra.childpermissions.presentation.stageFragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class StepsCountDelegate(
    private val key: String? = null,
    private val defaultValue: Any? = null
) : (Fragment, KProperty<*>) -> Int
{
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        val fixedKey = key ?: property.name
        (thisRef.arguments?.get(fixedKey) ?: defaultValue)?.let {
            if (it !is Int) {
                throw ClassCastException("Property for $fixedKey has different class type")
            }
            return it
        } ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
    }
}
