/*
 * Immutable, Serializable holder of an optional task id and four flags, defaulting to null and
 * false.
 */
package unnamed

import java.io.Serializable

class TaskSelectionState(
    val selectedTaskId: Long? = null,
    val isNeedToSendSos: Boolean = false,
    val comeFromStopSound: Boolean = false,
    val shouldOpenPermissions: Boolean = false,
    val isFromOnboarding: Boolean = false
) : Serializable
