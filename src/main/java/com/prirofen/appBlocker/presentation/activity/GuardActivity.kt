/*
 * Shows a full-screen guard view built from a GuardContext passed in the launching intent. The
 * companion start puts that context under the "guard_context_activity" extra, and onCreate reads
 * it back from the same key. If the extra is absent, the activity finishes at once. Otherwise it
 * asks the GuardViewFactory from the AppBlockerKoin container for a view and hands it a callback
 * that finishes the activity. Back presses are swallowed, so that callback is the shown way to
 * close the screen.
 */
package com.prirofen.appBlocker.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityGuardBinding
import unnamed.AppBlockerKoin
import unnamed.GuardContext
import unnamed.GuardViewFactory

internal class GuardActivity : AppCompatActivity() {
    /**
     * Resolved lazily on first use, which comes only after the null check in onCreate, so a
     * missing guard context never touches the container.
     */
    private val viewFactory by lazy { AppBlockerKoin.koin.get<GuardViewFactory>() }
    private val guardState: GuardContext? by lazy {
        // `as?` yields null both when the extra is absent and when it holds some other type; lazy
        // means the intent is read only once.
        intent.getSerializableExtra("guard_context_activity") as? GuardContext
    }
    private lateinit var binding: ActivityGuardBinding

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuardBinding.inflate(layoutInflater)
        // portrait is locked on every version except Android 8
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)
        // The layout is already set by this point, so a missing context closes an empty screen
        // rather than crashing.
        if (guardState == null) {
            finish()
            return
        }
        onBackPressedDispatcher.addCallback(enabled = true) {
            // back presses are consumed and ignored
        }
        guardState?.let { state ->
            val view = viewFactory.createView(state, binding.container) { finish() }
            binding.container.addView(view)
        }
    }

    companion object {
        @SuppressLint("IntentWithNullActionLaunch")
        fun start(context: Context, guardState: GuardContext) {
            try {
                val intent = Intent(context, GuardActivity::class.java)
                intent.putExtra("guard_context_activity", guardState)
                // NEW_TASK is required when the context is not an Activity, such as a service or
                // receiver.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
