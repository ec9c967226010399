/*
 * Shows the child splash layout, styles its content and tags the pingo view with the transition
 * name "pingo", then one second after each start hands that same view to the hosting activity. The
 * timer is created in onStart and disposed in onStop, so the callback fires only while the
 * fragment is started. A stop before the second elapses cancels it, and the next start waits a
 * full second again.
 */
package org.nordatra.app.presentation.screens.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.TransitionNames
import unnamed.WindowStyler
import java.util.concurrent.TimeUnit

/**
 * Сплеш ребёнка: через секунду сообщает активности, что показ завершён.
 */
class ChildSplashFragment : Fragment() {
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_child_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowStyler.style(view.findViewById<View>(ViewIds.splash_content))
        TransitionNames.setTransitionName(view.findViewById<View>(ViewIds.pingo), "pingo")
    }

    override fun onStart() {
        super.onStart()
        // The timer emits off the main thread, so observeOn moves the callback to the main thread
        // before it looks up views and calls the activity.
        disposable = Completable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { notifySplashComplete(this) }
    }

    override fun onStop() {
        super.onStop()
        // Disposing here cancels a pending timer, so the callback never runs after the fragment
        // has stopped.
        disposable?.dispose()
    }

    interface SplashCompleteListener {
        fun onCompleteSplash(pingo: View)
    }

    companion object {
        /**
         * requireView throws if the view is gone, which the onStop disposal prevents. An activity
         * that does not implement SplashCompleteListener is skipped without error.
         */
        private fun notifySplashComplete(fragment: ChildSplashFragment) {
            val pingo = fragment.requireView().findViewById<View>(ViewIds.pingo)!!
            (fragment.activity as? SplashCompleteListener)?.onCompleteSplash(pingo)
        }
    }
}
