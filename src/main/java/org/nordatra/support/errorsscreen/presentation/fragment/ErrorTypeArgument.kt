package org.nordatra.support.errorsscreen.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import org.nordatra.support.errorsscreen.presentation.fragment.compose.model.ErrorType

// Reads the ErrorType argument from the fragment's arguments, falling back to the given default.
internal fun ErrorTypeArgument(name: String?, default: Any?) = { thisRef: Fragment, property: KProperty<*> ->
    run {
        // A null name falls back to the property name as the argument key.
        val key = name ?: property.name
        val value = thisRef.arguments?.get(key) ?: default
        // A value of another type throws here. A null value passes on and then fails the cast
        // below.
        if (value != null && value !is ErrorType) throw ClassCastException("Property for $key has different class type")
        value as ErrorType
    }
}
