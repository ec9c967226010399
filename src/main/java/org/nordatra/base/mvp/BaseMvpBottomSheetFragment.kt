/*
 * Gives bottom-sheet dialogs a presenter whose lifecycle follows the fragment's. Each callback
 * logs under the concrete class's simple name, calls super, then forwards to the presenter. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so the attach and detach
 * pair brackets the start, resume, pause and stop calls.
 */
package org.nordatra.base.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AnalyticsAware
import unnamed.Lifecycle
import unnamed.Logger

/**
 * Base bottom sheet dialog that logs its lifecycle and forwards it to the presenter.
 */
abstract class BaseMvpBottomSheetFragment<V : Lifecycle, P : AnalyticsAware<V>>(@StyleRes private val dialogStyle: Int) : BottomSheetDialogFragment(), Lifecycle {
    override fun onResume() {
        // simpleName!! throws for anonymous subclasses, because they have no simple name.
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
        // The subclass must itself implement V. This generic cast is not checked at this point.
        presenter.attach(@Suppress("UNCHECKED_CAST") (this as V))
    }

    protected abstract val presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.forTag(this::class.simpleName!!).d("onCreate")
        super.onCreate(savedInstanceState)
        // Applies the theme supplied to the constructor. setStyle has to run before the dialog is
        // created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, dialogStyle)
    }

    override fun onDestroy() {
        Logger.forTag(this::class.simpleName!!).d("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.forTag(this::class.simpleName!!).d("onDestroyView")
        super.onDestroyView()
        // Detaching after super keeps the presenter from holding on to a view that has been torn
        // down.
        presenter.detach()
    }

    override fun onPause() {
        Logger.forTag(this::class.simpleName!!).d("onPause")
        super.onPause()
        presenter.onPause()
    }
}
