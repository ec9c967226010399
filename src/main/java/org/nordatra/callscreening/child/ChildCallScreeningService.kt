/*
 * Screens each call not marked outgoing against the device contacts. With contacts and phone-state
 * permissions granted, the number is normalized, resolved to a contact name, saved as the last
 * caller name and reported to WhitelistCallsWorker; when the whitelist setting is on, a call with
 * no name is rejected. Without the permissions, the saved name is cleared and the call is allowed.
 */
package org.nordatra.callscreening.child

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import androidx.core.content.ContextCompat
import org.nordatra.callscreening.child.whitelist.domain.WhitelistCallsWorker
import org.koin.android.ext.android.inject
import unnamed.CallState
import unnamed.ContactResolver
import unnamed.Logger
import unnamed.WhitelistPreferences

class ChildCallScreeningService : CallScreeningService() {

    private val settings: WhitelistPreferences by inject()
    private val callHistory: CallState by inject()
    private val contactResolver: ContactResolver by inject()

    // Before Android Q the call direction is unavailable, so every call is screened
    private fun isNotIncomingCall(details: Call.Details): Boolean {
        // On Q and later this is true for incoming and unknown-direction calls alike.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            || details.callDirection != Call.Details.DIRECTION_OUTGOING
    }

    private fun hasCallPermissions(): Boolean {
        val contactsPermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS)
        val phonePermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_PHONE_STATE)
        return contactsPermission == PackageManager.PERMISSION_GRANTED
                && phonePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Decodes the number and strips the URI scheme, e.g. "tel:+15550100" becomes "+15550100".
     * Nothing else in the number is changed.
     */
    private fun normalizePhone(phone: String): String = Uri.decode(phone)
        .replace("tel:", "")

    override fun onScreenCall(callDetails: Call.Details) {
        // Outgoing calls on Q and later return without calling respondToCall.
        if (!isNotIncomingCall(callDetails)) return

        val response = CallScreeningService.CallResponse.Builder()
        if (!hasCallPermissions()) {
            callHistory.saveLastCallerName(null)
        } else {
            val phone = callDetails.handle?.toString()?.let { normalizePhone(it) }
            val name = phone?.let { contactResolver.getNameByPhone(it) }

            Logger.log("MissedCall - CallScreeningService phone = $phone, name = $name")

            callHistory.saveLastCallerName(name)

            // A missing handle or an unsaved number gives a null name; with the whitelist on, such
            // a call is rejected, kept out of the call log and gets no notification, and with it
            // off every call passes.
            val callFromNotInWhitelist = settings.isWhitelistEnabled && name.isNullOrBlank()
            if (callFromNotInWhitelist) {
                response.setRejectCall(true)
                response.setDisallowCall(true)
                response.setSkipCallLog(true)
                response.setSkipNotification(true)
            }

            // The contact name, or an empty string when none was found, is passed as phone
            // together with the blocked flag.
            WhitelistCallsWorker.putCall(
                context = this@ChildCallScreeningService,
                phone = name.orEmpty(),
                blocked = callFromNotInWhitelist
            )
        }

        respondToCall(callDetails, response.build())
    }

    private companion object
}
