package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the MVP presenters. attach() keeps the view and then calls the hooks attachView,
 * bindView and onAttach in that order (presenters override the one they use); detach() drops the
 * view and disposes what the presenter subscribed to.
 */
abstract class BasePresenter<V>(private val dependency: Dependency) : ViewModel(), AnalyticsAware<V> {

    var view: V? = null
        private set

    private val disposables = CompositeDisposable()

    val context: Context
        get() = dependency.context

    val analytics: AnalyticsTracker
        get() = dependency.analytics

    /** The current screen navigator, null while no host activity holds one. */
    val navigator: ScreenNavigator3?
        get() = dependency.navigatorHolder.value

    fun view(): V? = view

    fun context(): Context = context

    fun analytics(): AnalyticsTracker = analytics

    fun navigator(): ScreenNavigator3? = navigator

    fun screenNavigator(): ScreenNavigator3? = navigator

    override fun attach(view: V) {
        this.view = view
        attachView(view)
    }

    open fun attachView(view: V) {
        bindView(view)
    }

    open fun bindView(view: V) {
        onAttach(view)
    }

    open fun onAttach(view: V) {
    }

    override fun detach() {
        disposables.clear()
        view = null
        onDestroy()
    }

    open fun onDestroy() {
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addSubscription(disposable: Disposable) {
        disposables.add(disposable)
    }

    private val retained = CompositeDisposable()

    /** Keeps the subscription until the presenter itself is cleared. */
    fun Disposable.retain(): Disposable = also { retained.add(it) }

    /** Ends the subscription when the view is detached. */
    fun Disposable.disposedOnDetach(): Disposable = also { disposables.add(it) }

    override fun onCleared() {
        retained.clear()
    }
}
