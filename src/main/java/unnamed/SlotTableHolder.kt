/*
 * Holds a single SlotTable reference, exposed as a read-only property.
 */
package unnamed

class SlotTableHolder(val slotTable: SlotTable)
