/*
 * resolve maps a requested KClassRef and a uQ0 list to a non-null result.
 */
package unnamed

interface TypeResolver<T> {

    fun resolve(requestedType: KClassRef<Any>, parameterTypes: List<uQ0>): Any

}
