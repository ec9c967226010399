/*
 * Hosts the child home screen. start launches it with optional extras. On creation and on each new
 * intent, the activity reads a pending action from its intent, clears it through the action
 * handler, and passes it with the "ar" string extra to the state holder. Key presses go to the
 * presenter, tagged with CHILD_HOME, before the normal key handling runs.
 */
package org.nordatra.app.presentation.screens.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import org.nordatra.base.mvp.mainactivity.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.ChildHomeActionHandler
import unnamed.ChildHomePresenter
import unnamed.ChildHomeStateHolder
import unnamed.ScreenSource
import unnamed.bl9

class ChildHomeActivity : MainActivity(), KoinComponent {
    companion object {
        fun start(activity: Activity, extras: Bundle? = null) {
            val intent = Intent(activity, ChildHomeActivity::class.java)
            extras?.let(intent::putExtras)
            activity.startActivity(intent)
        }
    }

    private val presenter: ChildHomePresenter by inject()
    private val stateHolder: ChildHomeStateHolder by inject()
    private val actionHandler: ChildHomeActionHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        bl9.j(window, false)
        presenter.attach(this)
        consumeIntent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        presenter.onKeyDown(keyCode, ScreenSource.CHILD_HOME)
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because consumeIntent reads the activity's intent property.
        // Without it, consumeIntent would see the intent that first started the activity.
        setIntent(intent)
        consumeIntent()
    }

    /**
     * Returns false when no action is parsed. Otherwise it returns whatever the state holder's
     * handleAction returns.
     */
    private fun consumeIntent(): Boolean {
        val source = intent?.getStringExtra("ar")
        val action = actionHandler.parseAction(intent)
        return if (action != null) {
            actionHandler.clearAction(intent)
            stateHolder.handleAction(action, source)
        } else false
    }
}
