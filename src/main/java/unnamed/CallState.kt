package unnamed

/** What the call screening remembers of the last screened call. */
interface CallState {
    fun saveLastCallerName(name: String?)
}
