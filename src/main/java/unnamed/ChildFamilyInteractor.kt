package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The child's family profile. */
interface ChildFamilyInteractor {
    /** The child's age in years. */
    fun getAge(): Int

    fun saveAge(age: Int)

    /** The birth date as "yyyy-MM-dd". */
    fun saveBirthDate(date: String)

    /** Whether the child's profile exists: the first session's age screen saved an age. */
    val hasActiveFamily: Boolean

    /** Whether the child has gone through the family set-up flow to its end. */
    val isFamilyFlowFinished: Boolean

    /** Links the child to the parent whose code this is. */
    fun checkCode(code: String, isFromDeeplink: Boolean): Single<ProcessSession>

    fun hasParents(): Boolean

    /** The state of the parent's invitation link. */
    fun linkStateChanges(): Observable<LinkState>

    /** Asks the backend for the child's parents again. */
    fun refreshFamily()
}
