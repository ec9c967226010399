/*
 * An interface, so the channel setup need not know where its sound comes from.
 */
package unnamed

import android.net.Uri

/** The sound of the "listening in progress" notification channel; null for none. */
interface LiveInProgressSoundProvider {
    fun getSoundUri(): Uri?
}
