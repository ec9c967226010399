/*
 * Declares suspending storage operations for accelerometer records keyed by session and location
 * ids. It covers batch insert, reads by session, by locations or by both, a per-session count, and
 * deletes by session, by location or of all rows. Every member is a suspend function, so callers
 * need a coroutine.
 */
package app.session

public interface AccelerometerDao {

    public abstract suspend fun deleteAll()

    public abstract suspend fun deleteSession(sessionId: kotlin.Long)

    public abstract suspend fun getSessionEntities(sessionId: kotlin.Long): kotlin.collections.List<app.session.AccelerometerEntity>

    public abstract suspend fun getSessionEntitiesByLocations(
        sessionId: kotlin.Long,
        locationIds: kotlin.collections.List<kotlin.Long>
    ): kotlin.collections.List<app.session.AccelerometerEntity>

    public abstract suspend fun getEntitiesByLocations(locationIds: kotlin.collections.List<kotlin.Long>): kotlin.collections.List<app.session.AccelerometerEntity>

    public abstract suspend fun countSessionEntries(sessionId: kotlin.Long): kotlin.Int

    public abstract suspend fun insertEntities(accelerometerEntities: kotlin.collections.List<app.session.AccelerometerEntity>)

    public abstract suspend fun deleteLocation(locationId: kotlin.Long)
}
