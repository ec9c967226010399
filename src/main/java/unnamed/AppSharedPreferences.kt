package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * Private preferences file of the app with this name, opened on the application context that
 * Koin holds.
 */
fun AppSharedPreferences(name: String): SharedPreferences =
    GlobalContext.get().get<Context>().getSharedPreferences(name, Context.MODE_PRIVATE)
