/*
 * Keeps the stored birth date and first-session age, and links a parent by code and age in both Rx
 * and suspend form.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The child's link to its parents and the age entered in the first session.
 */
interface ParentRepository {
    var dateOfBirth: String?
    fun setFirstSessionAge(value: Int?)
    fun getFirstSessionAge(): Int?
    fun isParentAdded(): Boolean
    fun addParent(code: String, age: Int): Single<ProcessSession>
    suspend fun addParentSuspend(code: String, age: Int): ProcessSession
}
