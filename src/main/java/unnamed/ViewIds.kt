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
    val content: Int = R.id.content
    val closeButton: Int = R.id.closeButton
    val title: Int = R.id.title
    val subtitle: Int = R.id.subtitle
    val badge: Int = R.id.badge
    val actionButton: Int = R.id.actionButton
    val starsView: Int = R.id.starsView
    val caption: Int = R.id.caption
    val image: Int = R.id.image
    val dimView: Int = R.id.dimView
    val rewardContainer: Int = R.id.rewardContainer
    val backdrop: Int = R.id.backdrop
    val dragHandle: Int = R.id.dragHandle
    val footer: Int = R.id.footer
    val contentContainer: Int = R.id.contentContainer
    val bottomSheet: Int = R.id.bottomSheet
    val shadow: Int = R.id.shadow
    val popupCardTitle: Int = R.id.popupCardTitle
    val popupCardImage: Int = R.id.popupCardImage
    val close: Int = R.id.close
    val stickers_recycler_view: Int = R.id.stickers_recycler_view
    val inviteButton: Int = R.id.inviteButton
    val continueButton: Int = R.id.continueButton
    // the push notification's layouts
    val text: Int = R.id.text
    val root: Int = R.id.root
}
