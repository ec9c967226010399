/*
 * Shares one empty array of Unit continuations, exposed to Java as a field.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
val EmptyContinuations: Array<Continuation<Unit>> = arrayOf()
