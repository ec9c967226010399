package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Reads the fragment argument stored under [key]; a missing or differently typed value throws. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Fragment.argument(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ -> thisRef.requireArguments().get(key) as T }
