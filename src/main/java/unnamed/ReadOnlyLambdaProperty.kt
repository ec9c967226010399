/*
 * Wraps a lambda as a fragment property delegate, with nothing cached.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A read-only fragment property computed by [getter] on every read. */
class ReadOnlyLambdaProperty<T>(
    private val getter: (Fragment, KProperty<*>) -> T,
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Each read calls getter with the fragment and the property's metadata, so the value reflects
     * the fragment's state at the time of reading.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = getter(thisRef, property)
}
