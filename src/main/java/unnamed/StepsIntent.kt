/*
 * An Intent subclass that carries a list of ActionItem steps.
 */
package unnamed

import android.content.Intent

class StepsIntent(
    val steps: List<ActionItem>
) : Intent()
