/*
 * A single-method callback that receives a DispatcherProvider value.
 */
package unnamed

internal interface ResultListener {

    fun onResult(value: DispatcherProvider)
}
