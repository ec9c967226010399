/*
 * Marker interface that ties an entity type to the indexed event data it holds.
 */
package app.session

interface Entity<D : IndexedEvent>
