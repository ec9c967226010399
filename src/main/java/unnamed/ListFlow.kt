package unnamed

interface ListFlow<T> : Flow<T> {
    fun toList(): List<T>

    /**
     * Returns Nothing, so collection never completes normally.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing
}
