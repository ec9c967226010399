package org.nordatra.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import unnamed.ServiceModule

/** The app's Application: starts Koin with the app's modules. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(
                ServiceModule.createModule(),
            )
        }
    }
}
