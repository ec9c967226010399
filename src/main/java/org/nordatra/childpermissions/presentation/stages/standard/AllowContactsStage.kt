/*
 * Defines a setup stage that covers contacts access together with the call service and uses the
 * general icon and the default description resource. Its title and detail line are read from the
 * Context at construction. It overrides no image, instruction, action label or footer, so
 * SetUpStage's own values apply for those.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StagesInteractor
import unnamed.StringRes

class AllowContactsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.ic_stage_general
    override val title = context.getString(StringRes.allow_contacts_title)
    override val detailLines = arrayListOf(
        context.getString(StringRes.allow_contacts_description)
    )
    override val descriptionRes = StringRes.stage_description_default

    /**
     * Filled once during construction by createPermissionTypes. The result is always exactly
     * AllowContacts followed by CallService, in that order.
     */
    override val permissionTypes = createPermissionTypes()

    private fun createPermissionTypes(): List<PermissionType> {
        val list = mutableListOf<PermissionType>()
        list.add(PermissionType.AllowContacts)
        list.add(PermissionType.CallService)
        return list
    }
}
