/*
 * Builds the setup stage that asks for the accessibility permission, resolving every text and icon
 * once, at construction, from the Android Context, the vendor reported by the detector and the app
 * name in the config. The base SetUpStage receives the two interactors. This class only supplies
 * content: one permission type, a vendor-specific active icon, plain strings, a styled description
 * and three vendor-specific instruction steps. Property initializers run top to bottom. The helper
 * functions called for detailLines and bulletPoints can therefore rely on context,
 * firmwareProvider and config, because these are constructor properties set before any initializer
 * runs.
 */
package org.nordatra.childpermissions.presentation.stages.standard.accessibility

import android.content.Context
import android.text.SpannableStringBuilder
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.DeviceVendorDetector
import unnamed.IconRes
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class AccessibilityServiceStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    private val context: Context,
    private val firmwareProvider: DeviceVendorDetector,
    private val config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> = listOf(
        PermissionType.Accessibility
    )

    val didActivateWithPermission: Boolean = true

    override val iconRes: Int = IntRes.accessibilityIconRes

    /**
     * The vendor is read here and read again in createInstructions. Huawei and Honor share one
     * icon, and every other vendor, including unrecognised ones, falls back to the default.
     */
    override val image: StageIcon.Active = run {
        val vendorIconRes: Int = when (firmwareProvider.getVendor()) {
            Manufacturer.Samsung -> IconRes.accessibilityIconSamsung
            Manufacturer.Xiaomi -> IconRes.accessibilityIconXiaomi
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.accessibilityIconHuawei
            else -> IconRes.accessibilityIconDefault
        }
        StageIcon.Active(vendorIconRes)
    }

    override val description: String = context.getString(StringRes.accessibilityPrimaryText)

    override val actionLabel: String = context.getString(StringRes.accessibilityDescriptionText, config.appName)

    override val footerText: String = context.getString(StringRes.accessibilitySecondaryText)

    override val descriptionRes: Int = StringRes.accessibilityDescriptionRes

    override val title: String = context.getString(StringRes.accessibilityTitle)

    override val detailLines: ArrayList<CharSequence> = createSpannableDescription()

    override val bulletPoints: ArrayList<String> = createInstructions()

    /**
     * Uses getText rather than getString so any spans in the resource are returned, then wraps the
     * result in a builder that can be edited.
     */
    private fun createSpannableDescription(): ArrayList<CharSequence> {
        val template = context.resources.getText(StringRes.accessibilityDescriptionTemplate)
        val text = SpannableStringBuilder(template)

        // Fills the placeholders in place so the template's styling is kept
        fun replace(placeholder: String, replacement: String) {
            val index = text.indexOf(placeholder)
            text.replace(index, index + placeholder.length, replacement)
        }

        // Each call swaps only the first occurrence of its placeholder, and all three placeholders
        // receive the same app name. The returned list holds the single resulting text.
        replace("%1\$s", config.appName)
        replace("%2\$s", config.appName)
        replace("%3\$s", config.appName)
        return arrayListOf(text)
    }

    /**
     * Picks per-vendor wording for the first two steps. Samsung and Xiaomi share this wording even
     * though they get separate icons, and Huawei and Honor share another. Only steps one and three
     * are formatted with the app name, while step two takes no arguments.
     */
    private fun createInstructions(): ArrayList<String> {
        val step1Res = when (firmwareProvider.getVendor()) {
            Manufacturer.Samsung, Manufacturer.Xiaomi -> StringRes.accessibilityStep1Samsung
            Manufacturer.Huawei, Manufacturer.Honor -> StringRes.accessibilityStep1Huawei
            else -> StringRes.accessibilityStep1Default
        }
        val step1 = context.getString(step1Res, config.appName)

        val step2Res = when (firmwareProvider.getVendor()) {
            Manufacturer.Samsung, Manufacturer.Xiaomi -> StringRes.accessibilityStep2Samsung
            Manufacturer.Huawei, Manufacturer.Honor -> StringRes.accessibilityStep2Huawei
            else -> StringRes.accessibilityStep2Default
        }
        val step2 = context.getString(step2Res)

        val step3 = context.getString(StringRes.accessibilityStep3, config.appName)

        return arrayListOf(step1, step2, step3)
    }
}
