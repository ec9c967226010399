/*
 * A ValueStore subtype adding no members, usable as a distinct type.
 */
package unnamed

interface TypedStore<T> : ValueStore<T>
