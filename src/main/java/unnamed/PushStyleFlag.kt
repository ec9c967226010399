/*
 * A constant: code reading isEnabled always gets false.
 */
package unnamed

/** Whether push notifications use their alternative look (off: nothing in the app turns it on). */
object PushStyleFlag {
    val isEnabled: Boolean = false
}
