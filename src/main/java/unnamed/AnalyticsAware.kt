/*
 * The lifecycle hooks default to doing nothing, so a presenter overrides only the ones it needs.
 * attach and detach must be implemented.
 */
package unnamed

/**
 * The presenter contract the MVP base fragments drive: the view is attached when the fragment's
 * view exists and detached when it goes; the fragment's lifecycle calls are passed on.
 */
interface AnalyticsAware<in V> {
    fun attach(view: V)
    fun detach()
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
}
