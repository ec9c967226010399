/*
 * Describes one setup-wizard stage: display data, the permission types it covers, their combined
 * state, its completion, and an Rx action that requests them. Optional fields default to null,
 * empty or false.
 */
package org.nordatra.childpermissions.presentation.stages.base

import unnamed.PermissionState
import unnamed.PermissionType
import unnamed.StageIcon
import io.reactivex.Completable

interface StageContract {
    val iconRes: Int
    val title: String
    /**
     * Because of the `out` projection, implementers may narrow this to `ArrayList<String>`.
     */
    val detailLines: ArrayList<out CharSequence>
    val image: StageIcon?
        get() = null
    val subtitle: String?
        get() = null
    val bulletPoints: ArrayList<String>
        get() = ArrayList()
    val descriptionRes: Int
    val description: String
        get() = ""
    val helpUrl: String
        get() = ""
    val footerText: String
        get() = ""
    val actionLabel: String
        get() = ""

    val isSkippable: Boolean
        get() = false

    val isCompact: Boolean
        get() = false


    val permissionTypes: List<PermissionType>

    val permissionState: PermissionState

    val isCompleted: Boolean


    fun requestPermissions(): Completable
}
