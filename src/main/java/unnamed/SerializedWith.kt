/*
 * Runtime-retained annotation that names a KSerializer class for a class or type, defaulting to
 * KSerializer itself.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedWith(
    val with: KClass<out KSerializer<*>> = KSerializer::class
)
