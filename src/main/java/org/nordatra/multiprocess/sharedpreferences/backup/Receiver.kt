package org.nordatra.multiprocess.sharedpreferences.backup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.JR0
import unnamed.PR0
import unnamed.QR0
import unnamed.ReadyCheck
import unnamed.SharedPreferencesBackup

class Receiver : BroadcastReceiver(), JR0 {

    companion object {
        const val KEY_PREFS_NAME = "sharedPreferencesName"
    }

    // Resolved from the component's own scope when it has one, else from the root scope.
    private val backupHelper: ReadyCheck by lazy(PR0.b()) {
        val component: JR0 = this
        (if (component is QR0) component.f() else component.getKoin().h().d())
            .e(ReadyCheck::class, null, null)
    }

    /**
     * If the intent or its name extra is missing, nothing is backed up.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        // The same extra is both the preferences file name and the backup postfix.
        val backupPrefsNamePostfix = intent.getStringExtra(KEY_PREFS_NAME) ?: return

        // getSharedPreferences creates the file if it does not exist yet.
        val sharedPreferences =
            context.getSharedPreferences(backupPrefsNamePostfix, Context.MODE_PRIVATE)
        SharedPreferencesBackup(backupHelper, context).backup(sharedPreferences, backupPrefsNamePostfix)
    }
}
