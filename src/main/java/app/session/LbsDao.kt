/*
 * Declares the same suspending storage contract as the accelerometer DAO, but for LbsEntity rows.
 * It covers batch insert, reads by session, by location ids or by both, a per-session entry count,
 * and deletes by session, by location or of all rows.
 */
package app.session

public interface LbsDao {

    public abstract suspend fun deleteAll()

    public abstract suspend fun deleteSession(sessionId: kotlin.Long)

    public abstract suspend fun getSessionEntities(sessionId: kotlin.Long): kotlin.collections.List<app.session.LbsEntity>

    public abstract suspend fun getSessionEntitiesByLocations(
        sessionId: kotlin.Long,
        locationIds: kotlin.collections.List<kotlin.Long>
    ): kotlin.collections.List<app.session.LbsEntity>

    public abstract suspend fun getEntitiesByLocations(locationIds: kotlin.collections.List<kotlin.Long>): kotlin.collections.List<app.session.LbsEntity>

    public abstract suspend fun countSessionEntries(sessionId: kotlin.Long): kotlin.Int

    public abstract suspend fun insertEntities(lbsEntities: kotlin.collections.List<app.session.LbsEntity>)

    public abstract suspend fun deleteLocation(locationId: kotlin.Long)
}
