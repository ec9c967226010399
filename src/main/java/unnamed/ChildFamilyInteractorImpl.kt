/*
 * Delegates most work to the parent repository: age, birth date, the added flag and parent linking
 * all go there, and link state is the link source's stream. hasActiveFamily and
 * isFamilyFlowFinished are derived from the stored age and the added flag, with no state of their
 * own. refreshFamily is the only asynchronous writer.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The family profile from the parent repository (the linked flag and the first-session age), the
 * parent list of the backend and the invitation link's state.
 */
class ChildFamilyInteractorImpl(
    private val parentRepository: ParentRepositoryImpl,
    private val parentListRepository: ParentListRepository,
    private val linkSource: LinkSource,
) : ChildFamilyInteractor {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later refreshes still
     * run. The IO dispatcher keeps the parent-list fetch off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With no age saved this yields 0, and checkCode then sends 0 to addParent.
     */
    override fun getAge(): Int = parentRepository.getFirstSessionAge() ?: 0

    // the first session's age screen
    override fun saveAge(age: Int) = parentRepository.setFirstSessionAge(age)

    override fun saveBirthDate(date: String) = parentRepository.setBirthDate(date)

    // the child's profile exists once the age screen saved an age; the family flow goes on from it
    override val hasActiveFamily: Boolean
        get() = parentRepository.getFirstSessionAge() != null

    // the flow ends with a parent connected
    override val isFamilyFlowFinished: Boolean
        get() = hasParents()

    /**
     * The code is sent together with the current age, so a missing age is sent as 0.
     */
    override fun checkCode(code: String, isFromDeeplink: Boolean): Single<ProcessSession> =
        parentRepository.addParent(code, getAge())

    override fun hasParents(): Boolean = parentRepository.isParentAdded()

    override fun linkStateChanges(): Observable<LinkState> = linkSource.state

    /**
     * Returns at once; the fetch runs later on the IO scope.
     */
    override fun refreshFamily() {
        scope.launch {
            // runCatching turns a failed fetch into a no-op, leaving the added flag as it was.
            // Only a fetch that returns sets the flag.
            runCatching { parentListRepository.getParentList() }
                .onSuccess { parentRepository.markParentAdded() }
        }
    }
}
