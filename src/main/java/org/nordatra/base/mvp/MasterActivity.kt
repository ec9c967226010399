/*
 * Gives toolbar activities a shared setup: setupToolbar makes a Toolbar the action bar with a
 * string-resource title, and the home (up) item is routed to the back dispatcher.
 */
package org.nordatra.base.mvp

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Base of the app's toolbar activities: the toolbar is the action bar, its up button goes back. */
open class MasterActivity : AppCompatActivity() {

    /** The views of the content: an id that is not there fails here. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    protected fun setupToolbar(toolbar: Toolbar, title: Int) {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Going through the dispatcher lets registered back callbacks handle the press;
            // returning true marks the item as handled.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
