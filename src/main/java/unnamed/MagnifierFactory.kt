package unnamed

import android.os.Build
import android.view.View

/**
 * A factory that provides a platform-specific [PlatformMagnifier] based on the current
 * API level.
 */
interface MagnifierFactory {
    /**
     * Whether this platform supports [PlatformMagnifier].
     */
    val isAvailable: Boolean

    /**
     * Creates a platform-specific [PlatformMagnifier], using the provided parameters.
     */
    fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): PlatformMagnifier

    companion object {
        /**
         * @throws UnsupportedOperationException If the current API level does not support
         * Magnifier
         */
        fun create(): MagnifierFactory {
            // Checking first means the else branch below can only see API levels 29 and higher.
            if (!isPlatformMagnifierSupported()) {
                throw UnsupportedOperationException(
                    "Magnifier is only supported on API level 28 and higher."
                )
            }

            // Exactly API 28 gets PlatformMagnifierFactory. Every later level gets
            // PlatformMagnifierFactoryApi29.
            return when (Build.VERSION.SDK_INT) {
                28 -> PlatformMagnifierFactory
                else -> PlatformMagnifierFactoryApi29
            }
        }
    }
}
