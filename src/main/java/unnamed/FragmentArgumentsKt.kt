package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Reads a String argument of the fragment; a missing argument fails. */
fun stringArgument(key: String): ReadOnlyProperty<Fragment, String> =
    ReadOnlyProperty { thisRef, _ ->
        thisRef.requireArguments().getString(key)
            ?: throw IllegalStateException("Fragment argument $key is missing")
    }
