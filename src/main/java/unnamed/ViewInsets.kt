/*
 * Kotlin extensions over WindowStyler: registering an insets handler, edge-to-edge padding, and
 * reading the top and bottom insets, each offered in both function and property form. Also holds a
 * helper that opens a link with an ACTION_VIEW intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The window insets a view's inset listener gets and passes on. */
typealias ViewInsets = WindowInsetsCompat

/** Calls [handler] with each dispatch of window insets to this view, and asks for one. */
fun View.doOnApplyInsets(handler: (ViewInsets) -> ViewInsets) = WindowStyler.applyInsets(this, handler)

/** The same as [doOnApplyInsets], under the name the age screen uses. */
fun View.applyWindowInsets(handler: (ViewInsets) -> ViewInsets) = WindowStyler.applyInsets(this, handler)

/** Pads the view by the system bars, as [WindowStyler.style] does. */
fun View.applyEdgeToEdge() = WindowStyler.style(this)

/**
 * The function and property forms read the same value from WindowStyler, so either can be used.
 */
fun ViewInsets.topInset(): Int = WindowStyler.topInset(this)

fun ViewInsets.bottomInset(): Int = WindowStyler.bottomInset(this)

val ViewInsets.topInset: Int get() = WindowStyler.topInset(this)

val ViewInsets.bottomInset: Int get() = WindowStyler.bottomInset(this)

/** Opens the link in the browser. */
fun Activity.openLink(link: String) {
    // Uri.parse doesn't validate the link. startActivity throws ActivityNotFoundException when no
    // app handles the intent.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
