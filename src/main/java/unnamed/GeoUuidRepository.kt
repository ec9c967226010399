package unnamed

import java.util.UUID

/**
 * Placeholder until the geo uuid's repository of the geo launch work lands (it replaces this
 * file): no uuid is kept, and a fetch fails, so the geo start backs off and tries again.
 */
class GeoUuidRepository {
    fun getUuid(): UUID? = null

    suspend fun fetchUuid(): UUID? = throw IllegalStateException("no geo uuid source yet")

    fun reset() = Unit
}
