package unnamed

interface SuspendActions {
    suspend fun onStart()

    suspend fun onStop()

    suspend fun onPause()

    suspend fun onResume()

    /**
     * Every callback returns at once, for places that require lifecycle hooks but have nothing to
     * run.
     */
    class NoOpSuspendActions : SuspendActions {
        override suspend fun onStart() = Unit
        override suspend fun onStop() = Unit
        override suspend fun onPause() = Unit
        override suspend fun onResume() = Unit
    }
}
