package unnamed

object ViewIds {
    val splash_content: Int = R.id.splash_content
    val pingo: Int = R.id.pingo
    val designBottomSheet: Int = com.google.android.material.R.id.design_bottom_sheet
    val icon: Int = R.id.icon
    val titleText: Int = R.id.titleText
    val subtitleText: Int = R.id.subtitleText
    val statusIcon: Int = R.id.statusIcon
    val arrowIcon: Int = R.id.arrowIcon
    val badgeIcon: Int = R.id.badgeIcon
    val divider: Int = R.id.divider
    val rootContainer: Int = R.id.rootContainer
    val screenContainer: Int = R.id.screenContainer
    val dialogContainer: Int = R.id.dialogContainer
}
