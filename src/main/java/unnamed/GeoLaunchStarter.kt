/*
 * Construction is the whole effect: the constructor calls onUiStarted once on the given
 * interactor.
 */
package unnamed

/**
 * Created when the app starts (AppModule6 makes it at start): starts the geo producer for the
 * signed-in child as the UI's start does; without a user nothing starts.
 */
class GeoLaunchStarter(geoLauncherInteractor: GeoLauncherInteractor) {
    init {
        geoLauncherInteractor.onUiStarted()
    }
}
