/*
 * Keeps two boolean flags in the private "first_session" preferences file, apart from the default
 * preferences. The getters read the file on every access, so each change is seen at once. Both
 * flags read false until they are written.
 */
package unnamed

import android.content.Context

/**
 * The first session's own flags: the accepted policy (whose acceptance links the device to the
 * child's profile, as the family flow routes by it) and whether the permission flow was requested.
 */
class ConsentStore(context: Context) : ObserveFirstSessionAfterProfileUseCase {

    private val preferences = context.getSharedPreferences("first_session", Context.MODE_PRIVATE)

    fun savePolicyAccepted() {
        // apply writes to disk asynchronously, but reads from the same SharedPreferences object
        // see the new value at once.
        preferences.edit().putBoolean(POLICY_ACCEPTED, true).apply()
    }

    /**
     * Nothing here ever clears this flag once it is saved.
     */
    override val isLinked: Boolean
        get() = preferences.getBoolean(POLICY_ACCEPTED, false)

    override val hasSeenFirstSessionFlag: Boolean
        get() = preferences.getBoolean(FLOW_REQUESTED, false)

    override fun resetFlag() {
        // Removes the key rather than writing false; the getter then falls back to false.
        preferences.edit().remove(FLOW_REQUESTED).apply()
    }

    override fun markFlagRequestFlow() {
        preferences.edit().putBoolean(FLOW_REQUESTED, true).apply()
    }

    private companion object {
        const val POLICY_ACCEPTED = "policy_accepted"
        const val FLOW_REQUESTED = "first_session_flow_requested"
    }
}
