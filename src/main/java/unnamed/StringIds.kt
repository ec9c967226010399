package unnamed

import org.nordatra.app.R

/**
 * String resource ids of the screen-time parts (locked countdown, lock status notification).
 */
object StringIds {
    val buttonTextEnabled = R.string.locked_count_down_ask_unblock
    val buttonTextDisabled = R.string.locked_count_down_asked
    val lockStatusNotificationText = R.string.lock_status_notification_text
    val termsAndPolicy = R.string.terms_and_policy
    val monitoringNotificationText = R.string.monitoring_notification_text
}
