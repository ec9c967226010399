/*
 * Builds each session manager, handing it a context, a permission checker or a process interactor.
 * The create methods then wire these objects together: the sensor and timer managers plus a
 * ListenerManager feed createActivityCoordinator. Its SessionManager, with the wake lock facade,
 * ServiceManager and listener manager, feeds createExerciseManager. The factory holds no state and
 * each method calls a constructor, so every call returns a new object. Callers must therefore
 * build dependencies before the composites that take them. Whether both composites share one
 * ListenerManager depends only on what the caller passes.
 */
package app.session

internal class ManagerFactory {

    /**
     * Methods that take a permission checker forward it under the constructor parameter name
     * permissionInteractor.
     */
    public fun createActivityEventManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.ActivityEventManager {
        return app.session.ActivityEventManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    public fun createActivityManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.ActivityRecognitionManager {
        return app.session.ActivityRecognitionManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    /**
     * Ring mode and timer managers need only a context, with no permission checker.
     */
    public fun createRingModeManager(context: android.content.Context): app.session.RingModeManager {
        return app.session.RingModeManager(context = context)
    }

    public fun createPassiveFusedManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.PassiveFusedManager {
        return app.session.PassiveFusedManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    public fun createPassiveManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.PassiveLocationManager {
        return app.session.PassiveLocationManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    /**
     * ServiceManager takes only the process interactor, and createExerciseManager consumes it.
     */
    public fun createServiceManager(processInteractor: app.session.ProcessInteractor): app.session.ServiceManager {
        return app.session.ServiceManager(
        processInteractor = processInteractor
        )
    }

    public fun createSleepEventManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.SleepEventManager {
        return app.session.SleepEventManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    public fun createStationManager(
        context: android.content.Context,
        permissionInteractor: app.session.PermissionChecker
    ): app.session.StationManager {
        return app.session.StationManager(
        context        = context,
        permissionInteractor = permissionInteractor
        )
    }

    public fun createTimerManager(context: android.content.Context): app.session.TimerManager {
        return app.session.TimerManager(context = context)
    }

    /**
     * Builds the SessionManager that createExerciseManager needs. It takes the nine managers
     * created by this factory's other methods plus the process interactor, passed by name so
     * argument order here does not matter.
     */
    public fun createActivityCoordinator(
        processInteractor: app.session.ProcessInteractor,
        timerManager: app.session.TimerManager,
        activityManager: app.session.ActivityRecognitionManager,
        ringModeManager: app.session.RingModeManager,
        stationManager: app.session.StationManager,
        passiveManager: app.session.PassiveLocationManager,
        passiveFusedManager: app.session.PassiveFusedManager,
        sleepEventManager: app.session.SleepEventManager,
        activityEventManager: app.session.ActivityEventManager,
        listenerManager: app.session.ListenerManager
    ): app.session.SessionManager {
        return app.session.SessionManager(
        processInteractor         = processInteractor,
        timerManager              = timerManager,
        activityManager           = activityManager,
        ringModeManager           = ringModeManager,
        stationManager            = stationManager,
        passiveManager            = passiveManager,
        passiveFusedManager       = passiveFusedManager,
        sleepEventManager         = sleepEventManager,
        activityEventManager      = activityEventManager,
        listenerManager           = listenerManager
        )
    }

    /**
     * Produces the WakeLockFacade that createExerciseManager takes as its wake lock argument.
     */
    public fun createWakeLockManager(context: android.content.Context):
        app.session.WakeLockFacade {
        return app.session.WakeLockFacade(
        context = context
        )
    }

    public fun createExerciseManager(
        processInteractor: app.session.ProcessInteractor,
        wakeLockManager: app.session.WakeLockFacade,
        serviceManager: app.session.ServiceManager,
        listenerManager: app.session.ListenerManager,
        sessionManager: app.session.SessionManager
    ): app.session.ProcessManager {
        // Arguments are passed by position, unlike the other methods, so they must stay in
        // ProcessManager's constructor order: interactor, wake lock, service, listener, session.
        return app.session.ProcessManager(
        processInteractor,
        wakeLockManager,
        serviceManager,
        listenerManager,
        sessionManager
        )
    }

    /**
     * Needs no arguments, so it can be built first and passed to both createActivityCoordinator
     * and createExerciseManager.
     */
    public fun createListenerManager(): app.session.ListenerManager {
        return app.session.ListenerManager()
    }
}
