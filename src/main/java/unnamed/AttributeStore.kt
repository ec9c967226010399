package unnamed

import io.ktor.util.AttributeKey
import io.ktor.util.AttributesJvmBase

internal class AttributeStore : AttributesJvmBase() {
    private val attributes = HashMap<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        // An existing value is returned without running block.
        map[key]?.let { return it as T }
        val value = block()
        // a value stored in the meantime wins over the computed one
        return (map.put(key, value) ?: value) as T
    }

    override val map: MutableMap<AttributeKey<*>, Any>
        get() = attributes
}
