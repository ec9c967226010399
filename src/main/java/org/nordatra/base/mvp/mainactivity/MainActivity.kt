/*
 * Hosts the app's navigation. onCreate finds the screen and dialog container fragments, has the
 * screen manager build a navigator over their child fragment managers, styles the window, binds
 * the navigator and hands over the launch intent. The navigator is rebound on new intents and on
 * resume and unbound on pause. A cold-open flag, kept across recreation, tells the startup handler
 * whether a resume is the first one. Touches outside a focused text field hide the keyboard.
 */
package org.nordatra.base.mvp.mainactivity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.nordatra.base.mvp.mainactivity.container.DialogContainer
import org.nordatra.base.mvp.mainactivity.container.ScreenContainer
import unnamed.ConfigurationHandler
import unnamed.ContainerIds
import unnamed.ContextHelper2
import unnamed.ExperimentalMarker
import unnamed.LayoutIds
import unnamed.MainInteractor
import unnamed.Router
import unnamed.ScreenManager
import unnamed.ScreenNavigator3
import unnamed.StartupHandler
import unnamed.WindowStyler
import unnamed.isNightThemeMode

open class MainActivity : AppCompatActivity() {

    /**
     * Each dependency is resolved from Koin on first access, not at construction; SYNCHRONIZED
     * makes that first resolution run once.
     */
    private val interactor: MainInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InteractorProvider(this))
    private val router: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RouterProvider(this))
    private val screenManager: ScreenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScreenManagerProvider(this))
    private val startupHandler: StartupHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StartupHandlerProvider(this))
    private val configurationHandler: ConfigurationHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigurationHandlerProvider(this))

    protected lateinit var navigator: ScreenNavigator3
    private lateinit var contextHelper: ContextHelper2

    private lateinit var screenContainer: ScreenContainer
    private lateinit var dialogContainer: DialogContainer

    /**
     * True until the first onResume passes it to the startup handler; restored from saved state on
     * recreation.
     */
    private var isColdOpen = true

    private fun bindNavigator() {
        interactor.attach(navigator)
        router.setNavigator(navigator)
    }

    private fun unbindNavigator() {
        interactor.detach(navigator)
        router.setNavigator(null)
    }

    @ExperimentalMarker
    override fun onBackPressed(){
        // The navigator gets the back press first; the default handling runs only when it reports
        // nothing was handled.
        if(!navigator.onBackPressed()){
            super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs on the main thread, so runOnUiThread runs the check at once, before the event
        // reaches any view.
        runOnUiThread { hideKeyboardOnOutsideTouch(this, ev) }
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationHandler.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMain)
        // The casts throw if the layout lacks these fragment ids or they hold another type.
        screenContainer = supportFragmentManager.findFragmentById(ContainerIds.screenContainer) as ScreenContainer
        dialogContainer = supportFragmentManager.findFragmentById(ContainerIds.dialogContainer) as DialogContainer
        contextHelper = ContextHelper2(applicationContext)
        // Screens go through the screen container's child fragment manager and dialogs through the
        // dialog container's; the root view is passed as a lambda, so it is looked up when needed.
        navigator = screenManager.createNavigator(
            context = this,
            navigationViewProvider = { findRootView(this) },
            screenFragmentManager = screenContainer.childFragmentManager,
            dialogFragmentManager = dialogContainer.childFragmentManager,
            navigationFragmentManager = supportFragmentManager,
            screenContainerId = ContainerIds.screenContainer,
            dialogContainerId = ContainerIds.dialogContainer
        )

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            statusBarColor = Color.TRANSPARENT
            WindowStyler.applyStyle(this, isNightThemeMode(this@MainActivity))
            // Layout-stable plus layout-fullscreen let content draw behind the transparent status
            // bar, and light-status-bar asks for dark icons; statusBarColor only takes effect with
            // the system-bar-backgrounds flag below.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        bindNavigator()
        // On recreation the saved state is non-null, so an empty Intent is passed and the launch
        // intent is not handled twice.
        interactor.handleIntent(this, if (savedInstanceState == null) intent else Intent())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // onNewIntent can arrive while the activity is paused and unbound, so the navigator is
        // bound before the intent is handled.
        bindNavigator()
        interactor.handleIntent(this, intent)
    }

    override fun onPause() {
        super.onPause()
        unbindNavigator()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs before onResume, so the restored flag is in place when it is read; a missing key
        // gives false.
        isColdOpen = savedInstanceState.getBoolean("IS_COLD_OPEN_MAIN_ACTIVITY")

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        bindNavigator()
        // A fresh launch passes true; a return from the background passes false.
        startupHandler.onContextReady(this, isColdOpen)
        isColdOpen = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IS_COLD_OPEN_MAIN_ACTIVITY", isColdOpen)
        super.onSaveInstanceState(outState)
    }

    open fun hideSoftInput(context: Context?, windowToken: IBinder?) {
        if (context == null || windowToken == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {

        private fun findRootView(activity: MainActivity): ViewGroup =
            activity.findViewById<View>(ContainerIds.rootContainer) as ViewGroup

        // Hides the keyboard and drops focus when a touch lands outside the focused text field.
        private fun hideKeyboardOnOutsideTouch(activity: MainActivity, ev: MotionEvent) {
            val view = activity.currentFocus
            // Only up and move events on an EditText are checked; EditText subclasses from
            // android.webkit are skipped.
            if (view != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText && !view.javaClass.name.startsWith(
                    "android.webkit."
                )
            ) {
                val scrcoords = IntArray(2)
                view.getLocationOnScreen(scrcoords)
                // Shifts the screen point into parent coordinates: a view at screen x 100 with
                // left 20 and a touch at raw x 50 give 50 + 20 - 100 = -30, left of 20, so
                // outside.
                val x: Float = ev.rawX + view.getLeft() - scrcoords[0]
                val y: Float = ev.rawY + view.getTop() - scrcoords[1]
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                    activity.hideSoftInput(
                        activity,
                        activity.getWindow().getDecorView()
                            .getWindowToken()
                    )
                    // With focus dropped, later touches find no focused EditText and skip the
                    // check.
                    view.clearFocus()
                }
            }
        }
    }

}
