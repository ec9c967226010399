package unnamed

import org.koin.core.Koin

/**
 * The app blocker's own Koin (one object for what its parts call AppBlocker, KoinHolder and
 * AppBlockerKoin): BlockStarterHelper starts it when blocking starts; until then the blocker's
 * services and screens do nothing.
 */
object AppBlockerKoin {
    lateinit var koin: Koin

    fun isInitialized(): Boolean = ::koin.isInitialized
}
