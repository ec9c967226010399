/*
 * Computes platform flags once when the object initializes; isBrowser returns the cached browser
 * flag, and isMobileCheck is exposed directly.
 */
package unnamed

object PlatformDetector {
    private val isBrowserPlatform = platform() == Platform.Browser
    private val isNodePlatform = platform() == Platform.Node
    private val isJvmPlatform = platform() == Platform.Jvm
    private val isNativePlatform = platform() == Platform.Native

    val isMobileCheck = jsIsDevelopmentModeFast()
    private val isDesktop = npmIsNewMemoryModel()

    fun isBrowser(): Boolean = isBrowserPlatform
}
