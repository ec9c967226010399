/*
 * Drives app navigation across three fragment managers. Full screens go into one container with an
 * optional back stack, dialog fragments are stacked in a second container, and bottom sheets are
 * shown on a third manager. pushScreen and showDialogInternal map ids to fragment instances, store
 * the ScreenArguments under the SCREEN_ARGUMENTS key and apply transitions before committing. Back
 * presses go through processBackPress, which first unwinds dialogs, then lets the top screen or
 * its child fragments react, then pops the screen stack, and finally offers the event to
 * registered navigation handlers. currentScreenTag records the last committed tag so hasScreen can
 * see screens whose transaction has not run yet.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.transition.Fade
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.nordatra.analytics.domain.model.AnalyticsEvent
import org.nordatra.app.presentation.screens.chat.ChatActivity
import org.nordatra.app.presentation.screens.childsettings.ChildSettingsFragment
import org.nordatra.app.presentation.screens.debug.DebugFragment
import org.nordatra.app.presentation.screens.diagnostic.DiagnosticFragment
import org.nordatra.app.presentation.screens.finishtask.main.FinishTaskFragment
import org.nordatra.app.presentation.screens.finishtask.second.FinishTaskSecondFragment
import org.nordatra.app.presentation.screens.finishtask.web.WebTaskFragment
import org.nordatra.app.presentation.screens.home.ChildHomeFragment
import org.nordatra.app.presentation.screens.permissions.fragments.samsung.SamsungKidsFragment
import org.nordatra.app.presentation.screens.positivechild.PositiveChildPopup
import org.nordatra.app.presentation.screens.splash.ChildSplashFragment
import org.nordatra.app.presentation.screens.taskandgoals.TaskAndGoalsFragment
import org.nordatra.childpermissions.presentation.root.ChildPermissionsRootFragment
import org.nordatra.firstsession.child.presentation.age.ChildAgeFragment
import org.nordatra.firstsession.child.presentation.done.DoneFragment
import org.nordatra.firstsession.child.presentation.hello.HelloFragment
import org.nordatra.firstsession.child.presentation.policy.ChildPolicyFragment
import org.nordatra.soundaround.child.stopByChild.ListeningStopFragment
import org.nordatra.soundaround.child.stopByChild.why.ListeningStopWhyFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * minAllowedScreenBackStackSize is the floor below which processBackPress will not pop screens, so
 * the press is reported as unhandled instead.
 */
internal class ScreenNavigator2(
    val hostActivity: FragmentActivity,
    private val findRootViewGroup: () -> ViewGroup,
    private val screenFragmentManager: FragmentManager,
    private val dialogFragmentManager: FragmentManager,
    private val bottomSheetFragmentManager: FragmentManager,
    private val screensContainer: Int,
    private val dialogsContainer: Int,
    private val minAllowedScreenBackStackSize: Int
) : ScreenNavigator3, KoinComponent {

    /**
     * Tag of the last screen or dialog committed here; it stays null from any screen back stack
     * change until the next commit.
     */
    private var currentScreenTag: String? = null

    /**
     * The tracker is resolved from Koin on first access, so constructing the navigator does not
     * touch the container.
     */
    private val analyticsLazy = lazy<AnalyticsTracker> { get() }
    private val analytics: AnalyticsTracker
        get() = analyticsLazy.value

    /**
     * processBackPress consults these in insertion order, and only when no dialog, screen or child
     * stack consumed the back press.
     */
    val navigationHandlers = mutableListOf<ScreenNavigator3.NavigationHandler>()

    init {
        // Once the screen back stack changes, the fragment list is relied on again instead of the
        // remembered tag.
        screenFragmentManager.addOnBackStackChangedListener {
            currentScreenTag = null
        }
    }

    /**
     * Paints the root view with the dialog overlay color while stacked dialogs are shown, and
     * transparent otherwise.
     */
    private fun setRootBackground(apply: Boolean) {
        val color = ContextCompat.getColor(hostActivity, if (apply) ColorIds.dialogOverlay else android.R.color.transparent)
        findRootViewGroup.invoke().setBackgroundColor(color)
    }

    private fun invokeFragmentResult(
        rp: (requestKey: String, bundle: Bundle) -> Unit,
        requestKey: String,
        bundle: Bundle
    ) {
        rp.invoke(requestKey, bundle)
    }

    /**
     * Pops every dialog entry, including the bottom one, and removes the overlay; screen fragments
     * are left untouched.
     */
    override fun popAll() {
        if (dialogFragmentManager.backStackEntryCount > 0) {
            dialogFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        setRootBackground(false)
    }

    /**
     * Runs one back step that skips the top screen's canGoBack check; when nothing consumes it,
     * the host activity is finished.
     */
    override fun clearStack() {
        if (!processBackPress(true)) {
            finishHostActivity()
        }
    }

    /**
     * Builds the fragment for screenId, or for ids 6 and 24 acts on the activity and returns; an
     * unmatched id returns without any transaction.
     */
    override fun pushScreen(screenId: Int, arguments: ScreenArguments, animation: ScreenAnimation) {
        var needToPopPreviousBackStack = false

        // Hard casts such as arguments as TaskArguments throw ClassCastException when the caller
        // passes another type; only id 4 uses a safe cast and passes null instead.
        val nextScreen = when (screenId) {
            4 -> {
                ChildHomeFragment.newInstance(arguments as? HomeArguments)
            }
            10 -> {
                analytics.track(AnalyticsEvent.Empty("task_open"))
                FinishTaskFragment.newInstance((arguments as TaskArguments).taskId)
            }
            11 -> {
                analytics.track(AnalyticsEvent.Empty("task_complited"))
                // Set so the previous back stack entry is popped before this screen is committed,
                // replacing it rather than stacking on top.
                needToPopPreviousBackStack = true
                val taskArgs = arguments as TaskArguments
                FinishTaskSecondFragment.newInstance(taskArgs.taskId)
            }
            81 -> {
                val permissionArgs = arguments as PermissionArguments
                val fullScreen = permissionArgs.isFullScreen
                val screenParams = PermissionsParams(
                    permissionArgs.title,
                    permissionArgs.description,
                    permissionArgs.buttonText
                )
                ChildPermissionsRootFragment.newInstance(fullScreen, screenParams)
            }
            82 -> {
                DoneFragment.newInstance()
            }
            38 -> {
                DebugFragment()
            }
            67 -> {
                DiagnosticFragment()
            }
            39 -> {
                ChildSettingsFragment.newInstance()
            }
            9 -> {
                TaskAndGoalsFragment.newInstance(arguments as TaskGoalsArguments)
            }
            64 -> {
                WebTaskFragment.newInstance((arguments as TaskArguments).taskId)
            }
            73 -> {
                ChildSplashFragment()
            }
            74 -> {
                HelloFragment.newInstance()
            }
            75 -> {
                ChildPolicyFragment()
            }
            76 -> {
                ChildAgeFragment()
            }
            56 -> {
                SamsungKidsFragment.newInstance()
            }
            6 -> {
                ChatActivity.start(hostActivity)
                return
            }
            24 -> {
                hostActivity.dispatch()
                return
            }
            47 -> {
                val params = (arguments as PositiveChildArguments).params
                PositiveChildPopup.newInstance(params)
            }
            else -> return
        }

        // A Bundle must exist before SCREEN_ARGUMENTS can be put into it further down.
        if (nextScreen.arguments == null) {
            nextScreen.arguments = Bundle()
        }

        val screenManagerTransaction = screenFragmentManager.beginTransaction()

        // Transitions are set only when provided, so null fields keep whatever the fragment
        // already has.
        animation.enterTransition?.let { nextScreen.enterTransition = it }
        animation.exitTransition?.let { nextScreen.exitTransition = it }

        animation.sharedEnterTransition?.let { nextScreen.sharedElementEnterTransition = it }
        animation.sharedReturnTransition?.let { nextScreen.sharedElementReturnTransition = it }

        // Each shared element is registered on the transaction under its name, and the key-to-name
        // map is stored in the arguments before they are attached, so the new screen can look up
        // its transition names; the outgoing top screen fades out.
        animation.animationSharedElements?.let { sharedElements ->
            val prevFragment = currentScreen2
            prevFragment?.exitTransition = Fade()

            val sharedElementsDictionary = hashMapOf<String, String>()
            sharedElements.forEach {
                screenManagerTransaction.addSharedElement(it.view, it.name)
                sharedElementsDictionary[it.key] = it.name
            }
            arguments.setTransitionNames(sharedElementsDictionary)
        }

        animation.customFragmentAnimation?.let {
            screenManagerTransaction.setCustomAnimations(
                it.enter,
                it.exit,
                it.popEnter,
                it.popExit
            )
        }

        screenManagerTransaction.setReorderingAllowed(animation.reorderingAllowed)

        nextScreen.arguments?.putSerializable("SCREEN_ARGUMENTS", arguments)
        nextScreen.setNextAnimations(arguments.enterAnim, arguments.exitAnim)

        // The tag is the id as text, which hasScreenById and the back stack name compare against;
        // for example, id 39 is tagged "39".
        when (arguments.transactionType) {
            FragmentTransactionType.ADD -> screenManagerTransaction.add(
                screensContainer,
                nextScreen,
                screenId.toString()
            )
            FragmentTransactionType.REPLACE -> {
                screenManagerTransaction
                    .replace(screensContainer, nextScreen, screenId.toString())
            }
        }

        if (arguments.addToBackStack) {
            screenManagerTransaction.addToBackStack(screenId.toString())
        }

        // popBackStack only enqueues the pop, and it is queued ahead of the commit below, so with
        // back stack [A, B] and addToBackStack set, pushing id 11 ends as [A, 11].
        if (needToPopPreviousBackStack && !screenFragmentManager.isStateSaved) {
            screenFragmentManager.popBackStack()
        }

        // When the state is already saved, nothing is committed and currentScreenTag keeps its old
        // value, so the navigation is dropped.
        if (!screenFragmentManager.isStateSaved) {
            currentScreenTag = screenId.toString()
            screenManagerTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Matches either the topmost attached fragment's tag or the tag of a commit that may still be
     * pending; an empty fragment list gives false even when currentScreenTag matches.
     */
    override fun hasScreen(screenName: String): Boolean {
        if (screenFragmentManager.fragments.isEmpty()) return false
        return screenFragmentManager.fragments.last().tag == screenName || currentScreenTag == screenName
    }

    /**
     * Same check as hasScreen, using the id as text, which is how pushScreen tags screens.
     */
    override fun hasScreenById(screenId: Int): Boolean {
        if (screenFragmentManager.fragments.isEmpty()) return false
        return screenFragmentManager.fragments.last().tag == screenId.toString() || currentScreenTag == screenId.toString()
    }

    override fun showScreen(
        screen: Fragment,
        arguments: ScreenArguments,
        animation: ScreenAnimation,
        tag: String
    ): FragmentManager {
        // Screens shown here are tagged with their class simple name, so hasScreen must be asked
        // with that name.
        val screenTag = screen.javaClass.simpleName

        if (screen.arguments == null) {
            screen.arguments = Bundle()
        }

        val screenManagerTransaction = screenFragmentManager.beginTransaction()

        animation.enterTransition?.let { screen.enterTransition = it }
        animation.exitTransition?.let { screen.exitTransition = it }

        animation.sharedEnterTransition?.let { screen.sharedElementEnterTransition = it }
        animation.sharedReturnTransition?.let { screen.sharedElementReturnTransition = it }

        animation.animationSharedElements?.let { sharedElements ->
            val prevFragment = currentScreen2
            prevFragment?.exitTransition = Fade()

            val sharedElementsDictionary = hashMapOf<String, String>()
            sharedElements.forEach {
                screenManagerTransaction.addSharedElement(it.view, it.name)
                sharedElementsDictionary[it.key] = it.name
            }
            arguments.setTransitionNames(sharedElementsDictionary)
        }

        animation.customFragmentAnimation?.let {
            screenManagerTransaction.setCustomAnimations(
                it.enter,
                it.exit,
                it.popEnter,
                it.popExit
            )
        }

        screenManagerTransaction.setReorderingAllowed(animation.reorderingAllowed)

        screen.arguments?.putSerializable("SCREEN_ARGUMENTS", arguments)
        screen.setNextAnimations(arguments.enterAnim, arguments.exitAnim)

        when (arguments.transactionType) {
            FragmentTransactionType.ADD -> screenManagerTransaction.add(
                screensContainer,
                screen,
                screenTag
            )
            FragmentTransactionType.REPLACE -> {
                screenManagerTransaction
                    .replace(screensContainer, screen, screenTag)
            }
        }

        if (arguments.addToBackStack) {
            screenManagerTransaction.addToBackStack(screenTag)
        }

        if (!screenFragmentManager.isStateSaved) {
            currentScreenTag = screenTag
            screenManagerTransaction.commitAllowingStateLoss()
        }

        return screenFragmentManager
    }

    override fun onBackPressed(): Boolean {
        return processBackPress(false)
    }

    /**
     * show() commits the sheet's own transaction on bottomSheetFragmentManager under the given
     * tag.
     */
    override fun showBottomSheet(
        fragment: BottomSheetDialogFragment,
        tag: String
    ) {
        fragment.show(
            bottomSheetFragmentManager,
            tag
        )
    }

    /**
     * When any entries exist, pops the whole screen back stack inclusively, back to the state
     * before the first entry.
     */
    override fun navigateUp() {
        if (screenFragmentManager.backStackEntryCount > 0) {
            screenFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun addBackHandler(handler: ScreenNavigator3.NavigationHandler) {
        navigationHandlers.add(handler)
    }

    override fun removeBackHandler(handler: ScreenNavigator3.NavigationHandler) {
        navigationHandlers.remove(handler)
    }

    /**
     * With no tag, the dialog's class simple name names the back stack entry, which dismissDialog
     * later matches against.
     */
    override fun showDialog(dialog: Fragment, tag: String?, withStackAnimation: Boolean) {
        val transaction = dialogFragmentManager.beginTransaction()

        if (withStackAnimation) {
            transaction.setCustomAnimations(
                TransitionAnimations.enter,
                TransitionAnimations.exit,
                TransitionAnimations.popEnter,
                android.R.anim.fade_out
            )
        }

        val tag = tag ?: dialog.javaClass.simpleName
        transaction
            .replace(dialogsContainer, dialog)
            .addToBackStack(tag)

        currentScreenTag = tag
        // Unlike the screen paths, commit() throws IllegalStateException if called after the
        // activity state is saved.
        transaction.commit()
    }

    override fun showDialogById(dialogId: Int, arguments: ScreenArguments) {
        showDialogInternal(dialogId, arguments, false)
    }

    override fun closeAllDialogs() {
        if (screenFragmentManager.backStackEntryCount > 0) {
            screenFragmentManager.popBackStack()
        }
    }

    override fun openScreen(screenId: Int, arguments: ScreenArguments) {
        // An empty builder gives the default transition config, so no custom animation or shared
        // elements apply.
        val animation = FragmentTransitionConfig.Builder().build()
        pushScreen(screenId, arguments, animation)
    }

    override fun removeScreen(screenId: Int) {
        openScreen(screenId, ScreenArguments())
    }

    /**
     * Clears any stored result for each key on the manager chosen by fragmentType, so a result set
     * earlier is not delivered to a listener registered afterwards.
     */
    override fun registerResultKeys(
        keys: Array<String>,
        fragmentType: FragmentType
    ) {
        val fragmentManager = when (fragmentType) {
            FragmentType.Screen -> screenFragmentManager
            FragmentType.Dialog -> dialogFragmentManager
            FragmentType.BottomSheet -> bottomSheetFragmentManager
        }
        keys.forEach {
            fragmentManager.clearFragmentResult(it)
        }
    }

    override fun registerFragmentResultListener(
        keys: Array<String>,
        fragmentType: FragmentType,
        onFragmentResult: (requestKey: String, bundle: Bundle) -> Unit
    ) {
        // Without a lifecycle owner on the root view, no listener is registered; with one, each
        // listener is tied to that owner's lifecycle.
        val owner = findRootViewGroup.invoke().findViewTreeLifecycleOwner() ?: return

        val fragmentManager = when (fragmentType) {
            FragmentType.Screen -> screenFragmentManager
            FragmentType.Dialog -> dialogFragmentManager
            FragmentType.BottomSheet -> bottomSheetFragmentManager
        }
        // A later registration for the same key replaces the earlier listener on that manager.
        keys.forEach {
            fragmentManager.setFragmentResultListener(it, owner) { requestKey, bundle ->
                invokeFragmentResult(onFragmentResult, requestKey, bundle)
            }
        }
    }

    /**
     * Removes the first entry named tag and everything above it: with entries [A, B, C] and tag B
     * it pops back to A, while a match at index 0 pops inclusively by id and empties the stack.
     */
    override fun dismissDialog(tag: String) {
        val backStackCount = dialogFragmentManager.backStackEntryCount
        for (staleIndex in 0 until backStackCount) {
            if (tag == dialogFragmentManager.getBackStackEntryAt(staleIndex).name) {
                if (staleIndex > 0) {
                    dialogFragmentManager.popBackStackImmediate(dialogFragmentManager.getBackStackEntryAt(staleIndex - 1).name, 0)
                } else {
                    dialogFragmentManager.popBackStackImmediate(dialogFragmentManager.getBackStackEntryAt(staleIndex).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                break
            }
        }
    }

    override fun getCurrentScreen(): Fragment? {
        return dialogFragmentManager.fragments.lastOrNull()
    }

    override fun withActivity(navigation: (activity: FragmentActivity) -> Unit) {
        navigation(hostActivity)
    }

    val currentScreen2: Fragment?
        get() = screenFragmentManager.fragments.lastOrNull()

    /**
     * Only ids 11 and 12 are mapped, so any other id shows nothing; useStack adds the overlay
     * background and stacked animations, which showDialogById never requests.
     */
    fun showDialogInternal(dialogId: Int, arguments: ScreenArguments, useStack: Boolean) {
        var dialogToShow: Fragment? = null
        when (dialogId) {
            11 -> {
                dialogToShow = ListeningStopFragment.newInstance()
            }
            12 -> {
                dialogToShow = ListeningStopWhyFragment.newInstance()
            }
        }
        if (dialogToShow != null) {
            if (dialogToShow.arguments == null) {
                dialogToShow.arguments = Bundle()
            }
            dialogToShow.arguments?.putSerializable("SCREEN_ARGUMENTS", arguments)
        }
        if (dialogToShow != null) {
            if (useStack) {
                setRootBackground(true)
            }

            val transaction = dialogFragmentManager.beginTransaction()

            if (useStack) {
                transaction.setCustomAnimations(
                    TransitionAnimations.enter,
                    TransitionAnimations.exit,
                    TransitionAnimations.popEnter,
                    android.R.anim.fade_out
                )
            }
            transaction.replace(dialogsContainer, dialogToShow)
            transaction.addToBackStack(dialogId.toString())

            // The dialog id as text names both the back stack entry and currentScreenTag.
            currentScreenTag = dialogId.toString()
            transaction.commit()
        }
    }

    /**
     * Returns true when the back press was consumed; withoutCheckingBackHandling makes canBack
     * false instead of asking the screen's BackHandler.
     */
    fun processBackPress(withoutCheckingBackHandling: Boolean): Boolean {
        if (dialogFragmentManager.backStackEntryCount > 0) {
            // When one dialog is left over too few screens, the dialog is not popped: the overlay
            // is cleared and false lets a caller such as clearStack finish the activity.
            if (dialogFragmentManager.backStackEntryCount == 1 && screenFragmentManager.fragments.size < minAllowedScreenBackStackSize) {
                setRootBackground(false)
                return false
            }
            val dialog = getCurrentScreen()
            val backHandler = (dialog as? BackHandler)
            // The dialog is popped unless it is a BackHandler reporting canGoBack true; in both
            // cases the press counts as consumed.
            if (backHandler?.canGoBack() != true) {
                if (!dialogFragmentManager.isDestroyed) {
                    dialogFragmentManager.popBackStackImmediate()
                }
            }
            return true
        }

        val screen = currentScreen2
        val fragmentManager = screen?.childFragmentManager
        val backHandler = screen as? BackHandler
        // canBack is null when the top screen is not a BackHandler, which rules out the first two
        // branches below.
        val canBack = if (withoutCheckingBackHandling) {
            false
        } else {
            backHandler?.canGoBack()
        }

        // First, a dismissible screen that cannot go back pops its own child stack. Next, a screen
        // that handled the press itself consumes it. Last, the screen stack is popped while it
        // holds more than minAllowedScreenBackStackSize entries: with a minimum of 1, two entries
        // give one pop, and one entry gives none.
        val needToLetBackHandle = if (fragmentManager != null && backHandler != null && canBack != null &&
            backHandler.isDismissible() && !canBack && fragmentManager.backStackEntryCount > 0
        ) {
            fragmentManager.popBackStack()
            true
        } else if (backHandler?.isDismissible() == true && canBack == true && backHandler.isBackHandled()) {
            true
        } else if (screenFragmentManager.backStackEntryCount > minAllowedScreenBackStackSize && !screenFragmentManager.isDestroyed) {
            screenFragmentManager.popBackStack()
            true
        } else {
            false
        }

        // The first handler returning true stops the loop and consumes the press; if none does,
        // false is returned.
        if (!needToLetBackHandle) {
            for (handler in navigationHandlers) {
                val needToInterruptEvent = handler.handleBackPress()
                if (needToInterruptEvent) {
                    return true
                }
            }
        }

        return needToLetBackHandle
    }

    fun finishHostActivity() {
        hostActivity.finish()
    }
}
