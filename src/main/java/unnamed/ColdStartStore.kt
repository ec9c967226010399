/*
 * Passes the cold-start flag reads and writes straight through to PrefsStore.
 */
package unnamed

class ColdStartStore(
    private val preferencesRepository: PrefsStore
) {
    fun isColdStart() = preferencesRepository.isColdStart()
    fun setColdStart(isColdStart: Boolean) = preferencesRepository.setColdStart(isColdStart)
}
