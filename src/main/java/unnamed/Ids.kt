/*
 * Gives the view id of the new-task notification type a named property.
 */
package unnamed

/** View ids of the debug notification screen's notification types. */
object Ids {
    val new_task_notification = R.id.new_task_notification
}
