/*
 * Fragment violation whose message names the fragment that attempted to set retain instance.
 */
package unnamed

import androidx.fragment.app.Fragment

class RetainInstanceException(fragment: Fragment) : FragmentViolation(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
