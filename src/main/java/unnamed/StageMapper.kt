/*
 * Maps a stage contract into a StageDescription and takes the mandatory flag from the caller.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.standard.accessibility.AccessibilityServiceStage

class StageMapper {

    /**
     * Fields change names on the way: subtitle becomes footerText and footerText becomes
     * disclaimerText. hasSecretImage is true only for AccessibilityServiceStage.
     */
    fun toModel(stage: StageContract, isMandatory: Boolean): StageDescription {
        return StageDescription(
            description = stage.description,
            actionText = stage.actionLabel,
            footerText = stage.subtitle,
            helpUrl = stage.helpUrl,
            disclaimerText = stage.footerText,
            isMandatory = isMandatory,
            icon = stage.image,
            hasSecretImage = stage is AccessibilityServiceStage
        )
    }

}
