/*
 * Declares one analytics call per guard-screen action; only the two shown calls carry the package
 * name concerned.
 */
package unnamed

/**
 * Events of the guard screens (phone locked, app locked) for analytics.
 */
interface GuardEventSink {
    fun sendLockPhoneButtonClick()
    fun sendAppCloseClick()
    fun sendLockPhoneShown(packageName: String)
    fun sendAppShown(packageName: String)
    fun sendLockPhoneCloseClick()
    fun sendUnlockRequestClick()
    fun sendAppButtonClick()
}
