/*
 * Holds the raw resource id of the notification sound, read from the generated R class.
 */
package unnamed

/** Ids of the raw resources (sounds). */
object RawIds {
    val notificationSound = R.raw.notification_sound
}
