/*
 * Hosts the launcher screen by building a navigator over the container fragments in its layout and
 * handing it to a shared holder while the activity is active. Lifecycle events, new intents and
 * splash completion are turned into LauncherAction values for the view model. Back presses go to
 * that navigator first and finish the activity only when it has nothing to go back to. Touches
 * outside a focused EditText hide the keyboard and clear its focus.
 */
package org.nordatra.app.presentation.screens.launcher.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import org.nordatra.app.presentation.screens.splash.ChildSplashFragment
import org.nordatra.base.mvp.mainactivity.container.DialogContainer
import org.nordatra.base.mvp.mainactivity.container.ScreenContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityKeyListener
import unnamed.Dependency
import unnamed.LauncherAction
import unnamed.LauncherViewModel
import unnamed.LayoutIds
import unnamed.ScreenNavigator2
import unnamed.ViewIds

class LauncherActivity : AppCompatActivity(), ChildSplashFragment.SplashCompleteListener {

    private val mainViewModel: LauncherViewModel by viewModel()
    private val navigationHolder by inject<Dependency>()
    private val keyHandler by inject<ActivityKeyListener>()
    /**
     * Lazy, so the fragment lookups in createRouter run only on first access in onCreate, after
     * setContentView has added the container fragments; an earlier access would make the casts
     * there fail.
     */
    private val routerHolder by lazy { createRouter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLauncher)
        keyHandler.onActivityReady(this)
        navigationHolder.setRouter(routerHolder)

        // Handle back press
        onBackPressedDispatcher.addCallback(this) {
            // Registered with this activity as owner, so the callback is active only while the
            // activity is at least started.
            handleBackPressed(this@LauncherActivity)
        }

        // Initialize first start state
        mainViewModel.actionHandler().invoke(LauncherAction.Start(intent, savedInstanceState == null))
    }

    override fun onPause() {
        super.onPause()
        // The router is held only between onResume and onPause, besides the first set in onCreate,
        // so the holder never keeps it for a paused activity.
        navigationHolder.setRouter(null)
    }

    override fun onResume() {
        super.onResume()
        navigationHolder.setRouter(routerHolder)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainViewModel.actionHandler().invoke((LauncherAction.NewIntent(intent)))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // dispatchTouchEvent already runs on the UI thread, so this runs at once, before the event
        // reaches the views.
        runOnUiThread {
            clearFocusOnOutsideTouch(this, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key handler's result is not used, and default handling always follows.
        keyHandler.onKeyPressed(keyCode, ViewIds.screenContainer)
        return super.onKeyDown(keyCode, event)
    }

    override fun onCompleteSplash(pingo: View) {
        mainViewModel.actionHandler().invoke((LauncherAction.SplashCompleted(pingo)))
    }

    companion object {
        /**
         * Screens and dialogs go through the child managers of their container fragments, while
         * bottom sheets use the activity's own manager.
         */
        private fun createRouter(
            activity: LauncherActivity
        ): ScreenNavigator2 {
            val screenContainer =
                activity.supportFragmentManager.findFragmentById(ViewIds.screenContainer) as ScreenContainer
            val dialogContainer =
                activity.supportFragmentManager.findFragmentById(ViewIds.dialogContainer) as DialogContainer
            return ScreenNavigator2(
                activity,
                findRootViewGroup = { activity.findViewById<View>(ViewIds.rootContainer) as ViewGroup },
                screenFragmentManager = screenContainer.childFragmentManager,
                dialogFragmentManager = dialogContainer.childFragmentManager,
                bottomSheetFragmentManager = activity.supportFragmentManager,
                screensContainer = ViewIds.screenContainer,
                dialogsContainer = ViewIds.dialogContainer,
                1
            )
        }

        private fun clearFocusOnOutsideTouch(activity: LauncherActivity, event: MotionEvent) {
            val currentFocus = activity.currentFocus
            if (currentFocus != null &&
                (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) &&
                currentFocus is EditText &&
                !currentFocus.javaClass.name.startsWith("android.webkit.")
            ) {
                val scrcoords = IntArray(2)
                currentFocus.getLocationOnScreen(scrcoords)
                // Moves the screen point into the view's parent coordinates: with the view at
                // screen x 100, left 20 and right 220, a rawX of 350 gives 270, which is past
                // right, so the touch counts as outside.
                val x = event.rawX + currentFocus.left - scrcoords[0]
                val y = event.rawY + currentFocus.top - scrcoords[1]
                if (x < currentFocus.left || x > currentFocus.right ||
                    y < currentFocus.top || y > currentFocus.bottom
                ) {
                    // The window token comes from the decor view, so the keyboard is hidden for
                    // the whole window, not just this field.
                    activity.hideSoftInput(
                        activity,
                        activity.window.decorView.windowToken
                    )
                    currentFocus.clearFocus()
                }
            }
        }

        private fun handleBackPressed(activity: LauncherActivity) {
            // Check if we have screen to go to
            if (!activity.routerHolder.onBackPressed()) {
                activity.finish()
            }
        }
    }

    private fun hideSoftInput(context: Context?, windowToken: IBinder?) {
        if (context != null && windowToken != null) {
            // This string is the value of Context.INPUT_METHOD_SERVICE; flags 0 requests no
            // special hide behaviour.
            val imm = context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
