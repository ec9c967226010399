/*
 * Adds a readable parameter count, arity, to a Kotlin Function type.
 */
package unnamed

interface ArityFunction<R>:Function<R>{
    val arity:Int
}
