/*
 * StageProgressStore implements this with per-stage flags kept in preferences.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.base.StageContract

/**
 * Knows which set-up stages the user has already been through.
 */
interface StagesInteractor {
    fun isStageCompleted(stage: StageContract): Boolean
}
