/*
 * Receives each set-up stage as its StageContract.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.base.StageContract

/**
 * Reports the user's way through the permission set-up stages.
 */
interface PermissionsAnalytics {
    fun trackStage(stage: StageContract)
}
