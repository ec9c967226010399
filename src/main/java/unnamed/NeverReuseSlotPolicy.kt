package unnamed

/**
 * A [SlotReusePolicy] that never reuses composition slots.
 */
internal object NeverReuseSlotPolicy : SlotReusePolicy {
    override fun clearSlots(slotIds: SlotIds) {
        // Every inactive slot id can no longer be reused
        slotIds.clear()
    }

    /**
     * Always false, so no slot is ever matched for reuse.
     */
    override fun canReuse(slotId: Any, reusableSlotId: Any): Boolean = false
}
