package unnamed

/**
 * An API answer read by Jackson as a plain map: `{"error": <code>, "result": <value>, ...}`.
 * Subclasses turn the raw `result` into their type; a missing `error` counts as 0 (no error),
 * a missing or null `result` gives a null [result].
 */
abstract class BaseResponse<T>(private val delegate: Map<String, Any?>) {

    val error: Int
        get() = (delegate["error"] as? Number)?.toInt() ?: 0

    val result: T? by lazy { delegate["result"]?.let { handleResult(it) } }

    abstract fun handleResult(result: Any): T

    /** The result of an answer without error; an error code or a missing result throws. */
    fun requireData(): T = result.takeIf { error == 0 } ?: throw IllegalStateException("Backend error $error")
}

/** The same map-wrapping answer under the name some responses use. */
typealias MapResponse<T> = BaseResponse<T>

/** The same map-wrapping answer under the name some responses use. */
typealias ApiResponse<T> = BaseResponse<T>
