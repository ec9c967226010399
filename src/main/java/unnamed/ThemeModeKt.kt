package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

fun currentAppThemeMode(context: Context): String {
    // This reads a string resource, so the result follows the resource qualifiers of context and
    // not the live device setting.
    return context.getString(R.string.app_theme_mode)
}

fun currentDeviceThemeMode(context: Context): String {
    // This reads the application context's configuration, so an activity-level configuration
    // override is not seen here. Any masked value other than 16 or 32 gives "unknown".
    return when (context.applicationContext.resources.configuration.uiMode and 48) {
        16 -> "light"
        32 -> "dark"
        else -> "unknown"
    }
}

// Follows the system night flag unless the app sets its own default night mode.
fun isNightThemeMode(context: Context): Boolean {
    return if (AppCompatDelegate.getDefaultNightMode() == -1) {
        (context.resources.configuration.uiMode and 48) == 32
    } else {
        AppCompatDelegate.getDefaultNightMode() == 2
    }
}
