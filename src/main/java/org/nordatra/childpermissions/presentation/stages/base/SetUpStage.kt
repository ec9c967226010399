/*
 * Serves as the common base for setup-wizard stages. Subclasses supply `permissionTypes` and their
 * display fields, and this class turns those types into a combined permission state and an Rx
 * request chain through `PermissionInteractor`. Completion is delegated to `StagesInteractor`, and
 * every other display property falls back to the `StageContract` defaults.
 */
package org.nordatra.childpermissions.presentation.stages.base

import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import unnamed.PermissionInteractor
import unnamed.PermissionState
import unnamed.StageIcon
import unnamed.StagesInteractor

/**
 * Abstract class for SetUpStages.
 * [permissionTypes] property is list of PermissionType that is used in this stage.
 * Here can be one or more PermissionTypes. [permissionState] is computed from it.
 * So if we have one permission
 * in `permissionTypes` we can directly provide its state
 * from the interactor otherwise we need to:
 *
 * Compute it using the permission statuses of all of its permissionTypes:
 * any Forbidden makes the stage Forbidden, then any Unknown makes it Unknown, else it is Granted.
 */
abstract class SetUpStage(
    private val permissionsInteractor: PermissionInteractor,
    private val stagesInteractor: StagesInteractor,
) : KoinComponent, StageContract {

    /**
     * Each of these overrides returns the `StageContract` default unchanged, and because overrides
     * stay open, subclasses can replace them again, as the Huawei stages do for `actionLabel`,
     * `description`, `footerText` and `image`.
     */
    override val actionLabel: String
        get() = super<StageContract>.actionLabel

    /**
     * This is read from `stagesInteractor` on every access, passing this stage, so it is never
     * cached here.
     */
    override val isCompleted: Boolean
        get() = stagesInteractor.isStageCompleted(this)

    override val helpUrl: String
        get() = super<StageContract>.helpUrl

    /**
     * `map` calls `requestPermission` for every type as soon as this method runs, but
     * `concatArray` subscribes to the resulting Singles one at a time in list order.
     * `ignoreElements` drops their results. An error from one Single fails the `Completable` and
     * skips the later ones, and an empty list completes at once.
     */
    override fun requestPermissions(): Completable {
        return permissionTypes.map { permissionsInteractor.requestPermission(it) }
            .toTypedArray()
            .let { Single.concatArray(*it) }.ignoreElements()
    }

    override val description: String
        get() = super<StageContract>.description

    override val footerText: String
        get() = super<StageContract>.footerText


    override fun getKoin(): Koin {
        return super<KoinComponent>.getKoin()
    }

    override val image: StageIcon?
        get() = super<StageContract>.image

    /**
     * With exactly one type, its status is returned as is. Otherwise the statuses are combined:
     * [Granted, Unknown, Forbidden] gives Forbidden, and [Granted, Unknown] gives Unknown. An
     * empty list has no Forbidden or Unknown, so it yields Granted.
     */
    override val permissionState: PermissionState
        get() = if (permissionTypes.size == 1) {
            permissionsInteractor
                .getPermissionStatus(permissionTypes.first())
        } else {
            permissionTypes.map { permissionsInteractor.getPermissionStatus(it) }.let {
                when {
                    it.contains(PermissionState.Forbidden) -> {
                        PermissionState.Forbidden
                    }

                    it.contains(PermissionState.Unknown) -> {
                        PermissionState.Unknown
                    }

                    else -> {
                        PermissionState.Granted
                    }
                }
            }
        }

    override val isSkippable: Boolean
        get() = super<StageContract>.isSkippable

    override val subtitle: String?
        get() = super<StageContract>.subtitle

    override val bulletPoints: ArrayList<String>
        get() = super<StageContract>.bulletPoints

    override val isCompact: Boolean
        get() = super<StageContract>.isCompact

}
