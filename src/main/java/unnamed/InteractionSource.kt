package unnamed

interface InteractionSource : InteractionStream {
    /**
     * emit may suspend; tryEmit does not and reports the outcome as a Boolean.
     */
    suspend fun emit(interaction: ButtonEvent)

    fun tryEmit(interaction: ButtonEvent): Boolean
}
