package app.session

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import unnamed.St0

object PlayServicesChecker {
    fun isAvailable(context: Context): Boolean {
        val resultCode = St0.m()
            .g(context)
        // Any result code other than SUCCESS counts as unavailable.
        return resultCode == ConnectionResult.SUCCESS
    }
}
