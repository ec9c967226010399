/*
 * Uses the first three characters of the SIM operator code as the country code. For example,
 * "310260" gives 310. A missing service or operator, or text that is not a number, gives 0.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/** Reads the SIM's mobile country code from the first three digits of its operator code. */
class PermissionsHelperImpl(private val context: Context) : PermissionsHelper {
    override fun get(): Int {
        val operator = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator
        return operator?.take(3)?.toIntOrNull() ?: 0
    }
}
