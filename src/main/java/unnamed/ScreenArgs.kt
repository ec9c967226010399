/*
 * Wraps ScreenArgsData as ScreenArguments marked with StableData.
 */
package unnamed

@StableData
class ScreenArgs(val args: ScreenArgsData) : ScreenArguments()
