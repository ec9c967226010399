/*
 * Plain constants with no data; callers choose a behaviour by matching on them.
 */
package unnamed

/** Which converter an API service's Retrofit uses for bodies. */
enum class SerializerType {
    Jackson,
    Gson,
    Kotlin,
}
