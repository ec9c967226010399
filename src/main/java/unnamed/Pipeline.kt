/*
 * Declares a pipeline that carries a subject of TSubject and a fixed context, and acts as a
 * coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public abstract class Pipeline<TSubject : Any, TContext : Any>(
    public val context: TContext
) : CoroutineScope {
    public abstract val subject: TSubject
    public abstract suspend fun proceedWith(subject: TSubject): TSubject
    public abstract suspend fun proceed(): TSubject
    public abstract suspend fun execute(initial: TSubject): TSubject
}
