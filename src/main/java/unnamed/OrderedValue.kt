/*
 * Extends ClosedRange with no extra members, for comparable element types only.
 */
package unnamed

interface OrderedValue<T : Comparable<T>> : ClosedRange<T> {
}
