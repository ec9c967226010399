/*
 * Each delivered message is parsed and, when the parser returns a message, sent on to the
 * distributor; a null parse result drops the message without any further step.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/** Takes each message that the push service delivers: PushParser reads it, the distributor hands it to the push processors. */
class PushMessagingService : FirebaseMessagingService() {

    /**
     * Both collaborators come lazily from Koin on first use, so they must be registered before the
     * first message arrives.
     */
    private val pushParser: PushParser by inject()
    private val pushDistributor: PushDistributor by inject()

    /**
     * A message whose data has no "message" entry is parsed from an empty string, leaving it to
     * the parser to decide what that yields.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // the raw message comes under "message", the key under which the app passes it on unparsed (NotificationFactory)
        pushParser.parse(message.messageId, message.data["message"].orEmpty(), message.priority, message.notification?.clickAction)
            ?.let(pushDistributor::distribute)
    }
}
