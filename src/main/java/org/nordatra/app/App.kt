/*
 * Sets up process-wide state when the app starts. First it sets up logging, then a fresh Koin
 * container with every module and the SDK initializer. Last, it registers activity lifecycle
 * callbacks resolved from that container.
 */
package org.nordatra.app

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber
import unnamed.AppModule2
import unnamed.AppBlockModule
import unnamed.AppModule4
import unnamed.AppModule6
import unnamed.CoreModule
import unnamed.FinishTaskModule
import unnamed.FirstSessionModule
import unnamed.FamilyModule
import unnamed.GeoSessionModule
import unnamed.GeoLaunchModule
import unnamed.GlobalActivityLifecycleCallbacks
import unnamed.LogcatLogger
import unnamed.PermissionStagesModule
import unnamed.PlumbingModule
import unnamed.PushHandlerModule
import unnamed.Logger5
import unnamed.ScreensModule
import unnamed.SdkInitializer
import unnamed.ServiceModule
import unnamed.SettingsModule
import unnamed.SosDialogModule
import unnamed.SosModule
import unnamed.StartModule
import unnamed.StorageModule
import unnamed.createPreferencesModule

/** The app's Application: starts Koin with the app's modules, then the tracking SDK; WorkManager starts on demand. */
class App : Application(), Configuration.Provider {

    /** The app runs in one process, named by its package: WorkManager's scheduling runs in it. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        // A tree is planted only when none exists, so a tree planted earlier is not doubled and
        // lines are not logged twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // Set before Koin starts, so it is already in place when the modules and the SDK
        // initializer run.
        Logger5.setLogProvider(LogcatLogger())
        // startKoin throws if a Koin context is already running, so any earlier one is stopped
        // first. When none is running, stopping does nothing.
        stopKoin()
        startKoin {
            androidContext(this@App)
            // Every definition must be registered here before anything is resolved from
            // GlobalContext, including the lookup at the end of onCreate.
            modules(
                CoreModule.createModule(),
                ServiceModule.createModule(),
                AppModule2.createModule(),
                AppModule4.createModule(),
                ScreensModule.createModule(),
                FinishTaskModule.createModule(),
                FamilyModule.createModule(),
                SosModule.createModule(),
                SosDialogModule.createModule(),
                createPreferencesModule(),
                SettingsModule.createModule(),
                FirstSessionModule.createModule(),
                PermissionStagesModule.module(),
                StartModule.createModule(),
                StorageModule.createModule(),
                AppBlockModule.createModule(),
                PlumbingModule.createModule(),
                GeoSessionModule.createModule(),
                AppModule6.getCreateModule(),
                PushHandlerModule.createModule(),
                GeoLaunchModule.createModule(),
            )
            // before the instances created at start (GeoLaunchStarter), which read the SDK
            SdkInitializer().init(this@App)
        }
        // This runs after startKoin returns, so GlobalContext holds the container started above.
        // get throws if no module above defines GlobalActivityLifecycleCallbacks.
        registerActivityLifecycleCallbacks(GlobalContext.get().get<GlobalActivityLifecycleCallbacks>())
    }
}
