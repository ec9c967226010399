/*
 * Exposes view configuration and density, and runs suspending blocks inside a root scope.
 */
package unnamed

public interface ViewHost : ScreenDensity {
    public val viewConfiguration: ViewConfig

    public suspend fun <R> withRootScope(block: suspend RootScope.() -> R): R
}
