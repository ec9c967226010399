package unnamed

/** The answer's result; an error code other than 0, or a missing result, throws. */
fun <T> BaseResponse<T>.unwrap(): T {
    if (error != 0) throw IllegalStateException("Server error code: $error")
    return result ?: throw IllegalStateException("Server answer without a result")
}
