/*
 * Base for regular fragments that have a presenter. Every lifecycle callback logs with the class's
 * simple name, delegates to super and forwards to the presenter. The presenter is attached in
 * onViewCreated, with this fragment cast to V, and detached in onDestroyView. The class also
 * supplies BackHandler defaults, which subclasses override to take back presses or to allow
 * dismissal.
 */
package org.nordatra.base.mvp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import unnamed.AnalyticsAware
import unnamed.BackHandler
import unnamed.Lifecycle
import unnamed.Logger

abstract class BaseMvpFragment<V : Lifecycle, P : AnalyticsAware<V>> : Fragment(), Lifecycle, BackHandler {
    override fun onResume() {
        Logger.forTag(this::class.simpleName!!).d("onResume")
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        Logger.forTag(this::class.simpleName!!).d("onStart")
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        Logger.forTag(this::class.simpleName!!).d("onStop")
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.forTag(this::class.simpleName!!).d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked, so a subclass must implement V itself.
        presenter.attach(@Suppress("UNCHECKED_CAST") (this as V))
    }

    /**
     * First read in onViewCreated, so a subclass must be able to provide it by then. onCreate and
     * onDestroy never touch it.
     */
    abstract val presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.forTag(this::class.simpleName!!).d("onCreate")
        super.onCreate(savedInstanceState)
    }

    // Back press is not consumed by default
    override fun onBackPressed() = false

    override fun onDestroy() {
        Logger.forTag(this::class.simpleName!!).d("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.forTag(this::class.simpleName!!).d("onDestroyView")
        super.onDestroyView()
        // A later onViewCreated reattaches the presenter, so a fragment returning from the back
        // stack attaches more than once.
        presenter.detach()
    }

    // Neither dismissible nor cancelable by default
    override fun isDismissible(): Boolean = false
    override fun isCancelable(): Boolean = false

    override fun onPause() {
        Logger.forTag(this::class.simpleName!!).d("onPause")
        super.onPause()
        presenter.onPause()
    }
}
