/*
 * Shows a full-screen overlay window over other apps for a GuardContext passed in a start intent,
 * at most once for each non-null idContext. start puts the context into an intent extra, and
 * onStartCommand reads it back and checks a persisted flag through checkAndMarkShown. It then
 * calls showOverlay, which inflates the overlay layout once, adds the view built by
 * GuardViewFactory into its container and attaches the root to the WindowManager on first use. The
 * binding field is the shared state that tells later calls the root is already attached, and any
 * failure while showing is reported to GuardManager.onShowError with OverlayMode.OVERLAY.
 */
package com.prirofen.appBlocker.presentation.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import kotlin.jvm.JvmStatic
import unnamed.AppBlockerKoin
import unnamed.GuardContext
import unnamed.GuardManager
import unnamed.GuardOverlayBinding
import unnamed.OverlayMode
import unnamed.GuardViewFactory
import unnamed.Logger
import unnamed.PreferencesProvider
import unnamed.R

class GuardService : Service() {

    companion object {
        private const val GUARD_CONTEXT_EXTRA = "guardContextExtra"
        /**
         * Prefix of the preference key, to which the idContext is appended; for example, an id
         * "a1" gives the key "show_guard_a1".
         */
        private const val SHARED_PREF_APP_ID = "show_guard_"

        /**
         * Use this method when you want to start this service
         *
         * @param context Context that used to create [Intent]
         * @param guardContext context
         */
        @JvmStatic
        fun start(context: Context, guardContext: GuardContext) {
            // Any exception from startService is logged and swallowed, so callers never see a
            // failed start.
            try {
                val guardServiceIntent = Intent(context, GuardService::class.java)
                // Read back in onStartCommand with getSerializableExtra under the same key.
                guardServiceIntent.putExtra(GUARD_CONTEXT_EXTRA, guardContext)
                context.startService(guardServiceIntent)
            } catch (e: Exception) {
                Logger.e(e, "Something error with start service")
            }
        }
    }

    /**
     * Set after the overlay root is added to the WindowManager, and cleared only when showOverlay
     * detaches a root that failed to redisplay; showOverlay uses it to choose between attaching a
     * new root and reusing the existing one.
     */
    private var binding: GuardOverlayBinding? = null

    private val guardManager: GuardManager by lazy { AppBlockerKoin.koin.get<GuardManager>() }

    private val overlayFactory: GuardViewFactory by lazy { AppBlockerKoin.koin.get<GuardViewFactory>() }

    private val prefs by lazy {
        PreferencesProvider.getPreferences(applicationContext)
    }

    private val overlayType: Int by lazy {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    /**
     * A translucent application overlay that may extend past the screen bounds and over the decor;
     * on Android P and later it also draws into short-edge display cutouts.
     */
    private fun createLayoutParams() = WindowManager.LayoutParams(
        overlayType,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
        PixelFormat.TRANSLUCENT
    ).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * Returns whether the overlay was already shown for this key, and records it as shown if not,
     * so the first call with a key returns false and later calls return true. A null key returns
     * false and records nothing, so overlays without an id are never suppressed.
     */
    private fun checkAndMarkShown(key: String?): Boolean {
        if (key == null) return false

        val result = prefs.getBoolean(SHARED_PREF_APP_ID + key, false)
        if (!result)
            prefs.edit().putBoolean(SHARED_PREF_APP_ID + key, true).apply()
        return result
    }

    @SuppressLint("InflateParams")
    private fun showOverlay(guardContext: GuardContext) {
        // Reuses the attached binding when there is one; otherwise it inflates a fresh layout with
        // no parent, because it becomes a window root.
        val overlay = binding ?: GuardOverlayBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.guard_overlay,
                null
            )
        )
        val manager: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The factory's callback hides the root and empties the container but leaves the window
        // attached, so the next call can make it visible again; errors there are only printed.
        val view = overlayFactory.createView(guardContext, overlay.container) {
            try {
                overlay.root.visibility = View.GONE
                overlay.container.removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.also {
            overlay.container.addView(it)
        }

        if (binding == null) { // The overlay is not attached to the window yet
            manager.addView(overlay.root, createLayoutParams())
            // Android R and later hide the bars through the insets controller, and older versions
            // use the system UI flags with sticky immersive mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                overlay.root.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
                overlay.root.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                overlay.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            // Stored only after addView succeeds, so a failed attach leaves binding null and the
            // next call tries the full attach again.
            binding = overlay
        } else {
            overlay.root.visibility = View.VISIBLE

            // If the reused root still isn't shown after being made visible, the window is
            // detached and binding cleared so that a later call attaches a fresh one; the
            // exception reaches onStartCommand, which reports it.
            if (!overlay.root.isShown) {
                manager.removeView(binding?.root)
                binding = null
                throw RuntimeException("View doesn't shown")
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // The lazy dependencies resolve through the Koin container, so without it the service
        // stops itself; onStartCommand repeats the check before using any of them.
        if (!AppBlockerKoin.isInitialized()) {
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!AppBlockerKoin.isInitialized()) return START_NOT_STICKY
        // A null intent returns START_REDELIVER_INTENT, an intent without a GuardContext extra
        // returns START_STICKY, and a handled intent also returns START_STICKY.
        if (intent == null) return START_REDELIVER_INTENT
        val guardContext =
            intent.getSerializableExtra(GUARD_CONTEXT_EXTRA) as? GuardContext ?: return START_STICKY

        try {
            // The key is marked before showOverlay runs, so a show that fails is not retried for
            // that id; a null idContext always shows.
            if (checkAndMarkShown(guardContext.idContext)) {
                Logger.d("idContext is not null and not unique!") /*
             If show before with the same context (guardContext) exit.
             */
            } else showOverlay(guardContext)
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any Throwable from marking or showing is passed to GuardManager together with the
            // context that failed.
            guardManager.onShowError(OverlayMode.OVERLAY, guardContext)
        }

        return START_STICKY
    }


    /**
     * Tries to detach the overlay root and leaves binding set; any exception from removeView,
     * including one for a null or unattached root, is only printed.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        try {
            val manager: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            manager.removeView(binding?.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onUnbind(intent)
    }
}
