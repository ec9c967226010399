package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

fun currentAppThemeMode(context: Context): String {
    // This reads a string resource, so the result follows the resource qualifiers of context and
    // not the live device setting.
    return context.getString(R.string.app_theme_mode)
}

fun currentDeviceThemeMode(context: Context): String {
    // This reads the application context's configuration, so an activity-level configuration
    // override is not seen here. Any masked value other than night no or yes gives "unknown".
    return when (context.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> "light"
        Configuration.UI_MODE_NIGHT_YES -> "dark"
        else -> "unknown"
    }
}

// Follows the system night flag unless the app sets its own default night mode.
fun isNightThemeMode(context: Context): Boolean {
    return if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    } else {
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }
}
