/*
 * Pairs a key made from a plugin class name with five supported classes.
 */
package unnamed

import kotlin.reflect.KClass

val contentNegotiationKey: v21 = VS0.a("io.ktor.client.plugins.contentnegotiation.ContentNegotiation")

val supportedTypes: Set<KClass<*>> = setOf(
    ByteArray::class,
    String::class,
    FA0::class,
    Jr::class,
    qp1::class
)
