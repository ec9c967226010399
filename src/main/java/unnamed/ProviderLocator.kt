/*
 * Top-level accessor that delegates to DefaultSerialModuleProvider for the default serial module.
 */
package unnamed

fun getDefaultProvider(): SerialModule {
    return DefaultSerialModuleProvider.get()
}
