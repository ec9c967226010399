/*
 * A contract for an RxJava stream of enabled flags plus a suspending wait.
 */
package app.session

import io.reactivex.Observable

interface MonitorSource {
    fun getEnabled(): Observable<Boolean>
    suspend fun awaitState()
}
