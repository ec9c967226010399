/*
 * Answers app environment questions: it picks a writable cache directory, checks whether Play
 * services are usable, and checks whether one specific package is installed. Only
 * isPlayServicesAvailable uses the Context injected by Koin; getCacheFile works from the Context
 * it is given. The injected Context is resolved lazily, so Koin must have a Context registered
 * before that property is first read.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

object AppEnvironment : KoinComponent {
    private val context by inject<Context>()

    /**
     * getPackageInfo throws when the package is absent, and any exception it throws is treated as
     * not installed.
     */
    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        var installed: Boolean
        try {
            packageManager.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: Exception) {
            installed = false
        }
        return installed
    }

    /**
     * Goes through the external cache dirs in order, and the first non-null writable one wins; if
     * none qualify, the internal cache dir is used. mkdirs runs on whichever dir is chosen, and
     * its result is ignored.
     */
    fun getCacheFile(context: Context): File? {
        val externalCacheDirs: Array<File?> =
            ContextCompat.getExternalCacheDirs(context)
        var cacheFile: File? = null
        if (externalCacheDirs.size != 0) {
            for (dir in externalCacheDirs) {
                if (dir != null && dir.canWrite()) {
                    cacheFile = dir
                    break
                }
            }
        }
        if (cacheFile == null) {
            cacheFile = context.getCacheDir()
        }
        cacheFile?.mkdirs()
        return cacheFile
    }

    val isPlayServicesAvailable: Boolean
        get() {
            val availability = GoogleApiAvailability.getInstance()
            // Only a result code of zero counts as available; any other code gives false.
            return if (availability.isGooglePlayServicesAvailable(context) == 0) true else false
        }

    fun isKidsAppInstalled(packageManager: PackageManager): Boolean {
        return isPackageInstalled(
            packageManager,
            "global.gps.location.tracker.kids"
        )
    }
}
