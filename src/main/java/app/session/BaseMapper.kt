/*
 * Converts between indexed event data and its entity type, in both directions.
 */
package app.session

abstract class BaseMapper<D : IndexedEvent, E : Entity<D>> {
    abstract fun createEntity(locationId: Long?, sessionId: Long, data: D): E
    abstract fun extractData(entity: E): D
}
