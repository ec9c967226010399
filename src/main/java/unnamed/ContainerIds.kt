/*
 * Gives the ids of layout containers as plain values. container and containerId hold the same id,
 * R.id.container.
 */
package unnamed

/** Ids of the containers in the hosts' and popups' layouts. */
object ContainerIds {
    /** The content container of a full-screen popup or sheet. */
    val container = R.id.container
    val containerId = R.id.container
    val screenContainer = R.id.screenContainer
    val dialogContainer = R.id.dialogContainer
    val rootContainer = R.id.rootContainer
}
