package unnamed

/**
 * What the permissions screen shows for one stage.
 */
data class StageDescription(
    val description: String,
    val actionText: String,
    val footerText: String?,
    val helpUrl: String,
    val disclaimerText: String,
    val isMandatory: Boolean,
    val icon: StageIcon?,
    val hasSecretImage: Boolean
)
