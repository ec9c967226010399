/*
 * Backs up a named SharedPreferences file when a broadcast asks for it: onReceive reads the file
 * name from the KEY_PREFS_NAME extra, opens that file in private mode and hands it to a new
 * SharedPreferencesBackup, together with the ReadyCheck resolved from Koin.
 */
package org.nordatra.multiprocess.sharedpreferences.backup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import unnamed.ReadyCheck
import unnamed.SharedPreferencesBackup

@OptIn(KoinInternalApi::class)
class Receiver : BroadcastReceiver(), KoinComponent {

    companion object {
        /**
         * Senders must set this extra, since onReceive does nothing without it.
         */
        const val KEY_PREFS_NAME = "sharedPreferencesName"
    }

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val backupHelper: ReadyCheck by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ReadyCheck>(ReadyCheck::class, null, null)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        // A null intent or a missing name ends the call before the ReadyCheck is resolved or
        // anything is backed up.
        val backupPrefsNamePostfix = intent.getStringExtra(KEY_PREFS_NAME) ?: return

        val sharedPreferences =
            context.getSharedPreferences(backupPrefsNamePostfix, Context.MODE_PRIVATE)
        SharedPreferencesBackup(backupHelper, context).backup(sharedPreferences, backupPrefsNamePostfix)
    }
}
