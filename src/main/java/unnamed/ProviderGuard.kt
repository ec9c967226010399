/*
 * check throws SecurityException unless the calling uid equals this process's uid; outside a
 * Binder call, getCallingUid returns the process's own uid, so local calls pass.
 */
package unnamed

import android.content.ContentProvider
import android.os.Binder
import android.os.Process

/** Lets only the app's own processes (same uid) read or change a content provider. */
object ProviderGuard {
    fun check(provider: ContentProvider) {
        val callingUid = Binder.getCallingUid()
        if (callingUid != Process.myUid()) {
            throw SecurityException("${provider.javaClass.simpleName}: uid $callingUid may not use this provider")
        }
    }
}
