/*
 * A suspending hook that takes a request and the next handler and may return any result.
 */
package unnamed

internal interface RequestInterceptor {

    public suspend fun intercept(request: InterceptedRequest, nextHandler: PointerHandler): Any
}
