/*
 * One synchronous call that returns the id string, so callers need no coroutine.
 */
package unnamed

/** The installation's unique id sent with requests as "uid". */
interface UidProvider {
    fun uid(): String
}
