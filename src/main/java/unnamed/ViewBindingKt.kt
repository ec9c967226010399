/*
 * Ties a binding's lifetime to the fragment's view lifecycle rather than to the fragment's own,
 * since one fragment can outlive several views.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view with [bind] on first read and keeps the binding until the view is
 * destroyed. Reads while the fragment has no view give null.
 */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T?> =
    FragmentBindingProperty(bind)

private class FragmentBindingProperty<T : Any>(
    private val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T?> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        binding?.let { return it }
        // The view is checked first because viewLifecycleOwner throws while the fragment has no
        // view.
        val view = thisRef.view ?: return null
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = bind(view)
        // When the view lifecycle is already destroyed, the binding is returned but not cached and
        // no observer is added. Each such read binds again.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = created
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        return created
    }
}
