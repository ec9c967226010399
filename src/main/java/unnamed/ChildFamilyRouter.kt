/*
 * Opens the add-parent and parent-connected screens through the first navigator that
 * navigatorHolder emits, and returns a Completion for each that finishes only when the matching
 * cancel method completes it. Each start method creates a CompletionSubject, keeps it in a field
 * and launches a main-thread coroutine that waits for a navigator before showing the fragment.
 * start chains the two screens, so the success screen is requested only after the add-parent
 * completion finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.nordatra.family.child.presentation.addParent.AddParentFragment
import org.nordatra.family.child.presentation.successConnectParent.SuccessConnectParentFragment

/**
 * Роутер для фрагментов
 */
class ChildFamilyRouter(
    private val navigatorHolder: NavigatorHolder,
) : ChildFamilyNavigation, ChildFamilyStarter {

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the subject of the latest add-parent request; each new call replaces it, so
     * cancelAddingParent completes only the most recent one.
     */
    private var addingParentResult: CompletionSubject? = null
    private var successConnectParentResult: CompletionSubject? = null

    override fun startAddingParent(
        canGoBack: Boolean,
        isShareButtonVisible: Boolean,
        isShareButtonSkippable: Boolean,
        from: String?,
    ): Completion {
        return CompletionSubject.create().also { future ->
            addingParentResult = future
            val arguments = AddParentArguments(
                canGoBack,
                ShareButtonParams(
                    isShareButtonVisible,
                    isShareButtonSkippable,
                ),
                from,
            )
            // take(1) shows the screen on the first navigator emitted only, and addToBackStack
            // follows canGoBack, so the first screen of start is not put on the back stack.
            navigatorHolder
                .navigators()
                .take(1)
                .onEach { router ->
                    router.showScreen(
                        AddParentFragment.newInstance(arguments),
                        ScreenArguments().apply { addToBackStack = canGoBack },
                        FragmentTransitionConfig.Builder().build()
                    )
                }
                .launchIn(CoroutineScope(Dispatchers.Main))
        }
    }

    override fun startSuccessConnectParent(): Completion {
        return CompletionSubject.create().also { future ->
            successConnectParentResult = future
            scope.launch {
                val router = navigatorHolder
                    .navigators()
                    .first()
                router.showScreen(
                    SuccessConnectParentFragment.create(),
                    ScreenArguments().apply { addToBackStack = true },
                    FragmentTransitionConfig.Builder().build()
                )
            }
        }
    }

    /** The first session's family set-up: connecting a parent, then its success screen. */
    override fun start(): Completion =
        startAddingParent(false, false, false, null).andThen(io.reactivex.rxjava3.core.Completable.defer { startSuccessConnectParent() })

    /**
     * Does nothing if no add-parent screen has been started yet.
     */
    fun cancelAddingParent() {
        addingParentResult?.onComplete()
    }

    fun cancelSuccessConnectParent() {
        successConnectParentResult?.onComplete()
    }
}
