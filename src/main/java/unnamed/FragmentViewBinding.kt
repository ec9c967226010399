/*
 * getValue returns the stored binding if there is one. Otherwise it builds a binding from the
 * provider's view or the fragment's own view, and stores it only when the view lifecycle is not
 * destroyed. When it stores the binding, it registers an observer that clears it on destroy.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.reflect.KProperty

/** Creates a view binding for the fragment's view and keeps it until the view lifecycle is destroyed. */
class FragmentViewBinding<T : Binding>(
    private val fragment: Fragment,
    private val viewProvider: ResultProvider<View>?,
    private val viewBindingFactory: BooleanCallback<View, T>
) : ReadOnlyDelegate<Fragment, T> {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        value?.let { return it }

        val lifecycle: Lifecycle
        val binding: Binding

        try {
            lifecycle = fragment.viewLifecycleOwner.lifecycle
            val view = viewProvider?.provide() ?: thisRef.requireView()
            binding = viewBindingFactory(view)
        } catch (e: Exception) {
            Logger.tag("ViewBinding").e(e)
            return null
        }

        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            value = binding as T

            lifecycle.addObserver(object : DestroyObserver {
                override fun onDestroy(owner: LifecycleHost) {
                    value = null
                    lifecycle.removeObserver(this)
                }
            })
        }

        return binding as T
    }
}
