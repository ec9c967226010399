/*
 * Decides which screen of the linking and family flow to show whenever the view resumes or
 * refreshes, a policy is accepted or a shared view is ready. routeIfNecessary runs an ordered
 * chain of checks: linked, active family, family flow finished, first-session flag. The first
 * failing check picks a screen or a sub-flow. The child family flow and the permission flow are Rx
 * subscriptions kept in two disposables, and when they finish they feed back into the access flow
 * or into routing again. Screens are pushed without a back stack, and a push is skipped when
 * navigatorHolder.navigator is null.
 */
package unnamed

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FamilyFlowPresenter(
    private val navigatorHolder: NavigatorHolder,
    private val interactor: ObserveFirstSessionAfterProfileUseCase,
    private val childPermissionsStarter: ChildPermissionsStarter,
    private val childFamilyInteractor: ChildFamilyInteractor,
    private val externalNavigator: ExternalNavigator,
    private val childFamilyStarter: ChildFamilyStarter
) : SharedViewListener {

    /**
     * Holds the permission-flow subscription; it is disposed before each restart and once its
     * result is handled, so only one runs at a time.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * Holds the child family flow subscription, not the permission flow.
     */
    private var accessDisposable: Disposable? = null

    override fun onSharedViewReady(sharedPingo: View) {
        // Passing isFromHello = false makes an unlinked state animate this view instead of opening
        // the hello screen; once linked, the view is ignored.
        routeIfNecessary(sharedPingo = sharedPingo, isFromHello = false)
    }

    /** Re-evaluates which screen to show. */
    fun onResume() {
        routeIfNecessary()
    }

    /** Resets the first-session flag and leaves through the external navigator. */
    fun clearAndExit() {
        interactor.resetFlag()
        externalNavigator.exit()
    }

    /** The policy was accepted (and stored): the flow goes on to its next step. */
    fun onPolicyAccepted() {
        routeIfNecessary()
    }

    /** Re-evaluates which screen to show. */
    fun refresh() {
        routeIfNecessary()
    }

    /* ---------------- Internal logic ---------------- */

    private fun routeIfNecessary(sharedPingo: View? = null, isFromHello: Boolean = true) {
        // Each later check is reached only when all earlier ones pass; for example, linked, with
        // an active family, finished family flow and the flag not yet seen, leads to
        // startAccessFlow.
        if (!interactor.isLinked) {
            // Not linked yet: show the hello screen, or animate the shared view into the code screen.
            if (isFromHello) {
                openFamilyHelloScreen()
            } else {
                // With a null view, nothing is pushed.
                sharedPingo?.let { transition(sharedPingo) }
            }
        } else if (!childFamilyInteractor.hasActiveFamily) {
            navigateToFlowChildCheck()
        } else if (!childFamilyInteractor.isFamilyFlowFinished) {
            startChildFamilyFlow()
        } else if (!interactor.hasSeenFirstSessionFlag) {
            startAccessFlow()
        } else {
            navigateToFinalScreen()
        }
    }

    private fun openFamilyHelloScreen() { openScreen(familyHelloFragmentId) }

    private fun navigateToFinalScreen() {
        openScreen(familyFinallyFragmentId)
    }

    fun navigateToFlowChildCheck() { openScreen(76) }

    private fun onChildFamilyFinished() {
        startAccessFlow()
    }

    private fun startChildFamilyFlow() {
        accessDisposable?.dispose()
        // When the child family stream signals, the permission flow starts.
        accessDisposable = childFamilyStarter.start()
            .subscribe { onChildFamilyFinished() }
    }

    private fun transition(sharedPingo: View) {
        // The same name serves as both the shared element's source and target transition name.
        val elements = listOf(SharedElement(sharedPingo, "pingo", "pingo"))
        val io = TransitionBuilder()
        io.setDuration(500L)
        io.setInterpolator(AccelerateDecelerateInterpolator())
        navigatorHolder.navigator?.pushScreen(
            chidFlowCodeFragmentId,
            ScreenArguments().apply { addToBackStack = false },
            FragmentTransitionConfig.Builder()
                .setAnimationSharedElements(elements)
                .setSharedEnterTransition(io)
                .build()
        )
    }

    private fun openScreen(screenId: Int) {
        navigatorHolder.navigator?.pushScreen(
            screenId,
            ScreenArguments().apply { addToBackStack = false },
            buildDefaultTransition(FragmentTransitionConfig.Builder())
        )
    }

    private fun startAccessFlow() {
        sessionDisposable?.dispose()
        sessionDisposable =
            childPermissionsStarter.startChildPermissions(true, true, false, "first_session")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleStartSessionFlow() }
    }

    private fun handleStartSessionFlow() {
        sessionDisposable?.dispose()
        // The flag is marked before routing so that the new routing decision sees it.
        interactor.markFlagRequestFlow()
        routeIfNecessary()
    }

    companion object {
        private const val familyFinallyFragmentId = 82
        private const val familyHelloFragmentId = 75
        private const val chidFlowCodeFragmentId = 74
    }
}
