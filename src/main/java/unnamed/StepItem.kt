/*
 * Public bind, activate and deactivate call protected hooks that do nothing unless a subclass
 * overrides them. A caller binds a page once after inflating it, then calls activate and
 * deactivate as the page gains and loses focus.
 */
package unnamed

import android.view.View

/**
 * One page of the to-do popup: its layout, bound once inflated, and an animation that runs while
 * the page is the active one.
 */
open class StepItem(private val layoutRes: Int) {

    fun layoutRes(): Int = layoutRes

    fun bind(view: View) {
        bindViews(view)
    }

    fun activate() {
        startAnimation()
    }

    fun deactivate() {
        stopAnimation()
    }

    protected open fun bindViews(view: View) {
    }

    protected open fun startAnimation() {
    }

    protected open fun stopAnimation() {
    }
}
