/*
 * Wraps an HTTP method name in a data class, so equality compares strings; the companion
 * predefines seven common methods.
 */
package unnamed

data class HttpMethod(
    val value: String,
) {
    companion object {
        val GET = HttpMethod("GET")

        val POST = HttpMethod("POST")

        val PUT = HttpMethod("PUT")

        val PATCH = HttpMethod("PATCH")

        val DELETE = HttpMethod("DELETE")

        val HEAD = HttpMethod("HEAD")

        val OPTIONS = HttpMethod("OPTIONS")

        val ALL = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)
    }
}
