package unnamed

interface DragMutator {
    /**
     * Runs block with DragScope as receiver at dragPriority.
     */
    suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit)
}
