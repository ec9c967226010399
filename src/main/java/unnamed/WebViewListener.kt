/*
 * Extends the screen view with callbacks for URL loads, loading state and errors.
 */
package unnamed

interface WebViewListener : ScreenView {
    fun onUrlLoaded(url: String)
    fun onLoadingChanged(show: Boolean)
    fun onError(error: Int)
}
