/*
 * Wraps one SharedPreferences instance with typed getters and setters for launch flags, ids and
 * string sets. Construction stores a random hyphen-free UUID when none exists and records the
 * first launch only once. Every write goes through edit().apply(), so the in-memory value changes
 * at once while the disk write is queued.
 */
package unnamed

import android.content.SharedPreferences
import java.util.UUID

class PreferencesStore(
    private val preferences: SharedPreferences
) {
    /**
     * Read once in init, so it stays true for this instance's whole life even though init flips
     * the stored flag to false.
     */
    private val firstLaunch: Boolean

    init {
        // Empty means no id is stored yet, because getUuid maps a missing key to an empty string.
        if (getUuid().isEmpty()) {
            val uuid = StringBuilder(UUID.randomUUID().toString())
            // Removes hyphens one at a time until indexOf returns -1; a 36-character UUID string
            // with four hyphens ends as 32 characters.
            var hyphenIdx = uuid.indexOf("-")
            while (hyphenIdx > 0) {
                uuid.deleteCharAt(hyphenIdx)
                hyphenIdx = uuid.indexOf("-")
            }
            preferences.edit().putString("uuid", uuid.toString()).apply()
        }
        // A missing key defaults to true; the flag is then stored as false along with the version
        // string, so every later instance reads false.
        firstLaunch = preferences.getBoolean("isFirstLaunch", true)
        if (firstLaunch) {
            preferences.edit()
                .putBoolean("isFirstLaunch", false)
                .putString("pref_first_launch_version", "2.8.93-google")
                .apply()
        }
    }

    /**
     * Adding an id that is already present leaves the set unchanged, but the set is still written
     * back.
     */
    fun addAwardBall(taskId: String) {
        // copy: the set returned by SharedPreferences must not be modified
        val taskIdSet = HashSet(preferences.getStringSet(
            "pref_award_ball",
            HashSet<String>()
        ) ?: HashSet<String>())
        taskIdSet.add(taskId)
        preferences.edit().putStringSet("pref_award_ball", taskIdSet).apply()
    }

    fun addViewedGoal(goalId: String) {
        // copy: the set returned by SharedPreferences must not be modified
        val viewedGoals = HashSet(preferences.getStringSet(
            "base_goal_viewed_ids",
            HashSet<String>()
        ) ?: HashSet<String>())
        viewedGoals.add(goalId)
        preferences.edit().putStringSet("base_goal_viewed_ids", viewedGoals).apply()
    }

    /**
     * Returns true until setColdStart has stored a value.
     */
    fun isColdStart(): Boolean {
        return preferences.getBoolean("PREF_COLD_START", true)
    }

    fun getUuid(): String {
        return preferences.getString("uuid", "") ?: ""
    }

    fun getFirstLaunchVersion(): String? {
        return preferences.getString("pref_first_launch_version", null)
    }

    fun isInstallationIdTracked(): Boolean {
        return preferences.getBoolean("pref_has_installation_id_tracked", false)
    }

    fun getLastWarnings(): String {
        // A missing key yields "need_send"; the empty fallback only applies if getString returns
        // null.
        return preferences.getString("lastWarnings1", "need_send") ?: ""
    }

    fun getUnreadCountTime(): Long {
        return preferences.getLong("pref_show_unread_count_time", 0)
    }

    fun isTaskAwarded(taskId: String): Boolean {
        // Only contains is called on the returned set, so unlike addAwardBall no copy is taken.
        val taskIdSet = preferences.getStringSet(
            "pref_award_ball",
            HashSet<String>()
        ) ?: HashSet<String?>()
        return taskIdSet.contains(taskId)
    }

    fun isChildPermissionShown(): Boolean {
        return preferences.getBoolean("childPermissionShown", false)
    }

    fun isFirstLaunch(): Boolean {
        return firstLaunch
    }

    fun isHardwareAnalyticsSent(): Boolean {
        return preferences.getBoolean("hardware_analytics_sent_flag", false)
    }

    fun consumeSensorsSent(): Boolean {
        // Returns true only on the first call for this preferences file: it reads the flag, sets
        // it when unset, and returns the opposite of what it read, so later calls return false.
        val sent = preferences.getBoolean("isSensorsSended", false)
        if (!sent) {
            preferences.edit().putBoolean("isSensorsSended", true).apply()
        }
        return !sent
    }

    fun setColdStart(coldStart: Boolean) {
        preferences.edit().putBoolean("PREF_COLD_START", coldStart).apply()
    }

    fun markHardwareAnalyticsSent() {
        preferences.edit().putBoolean("hardware_analytics_sent_flag", true).apply()
    }

    fun setInstallationIdTracked(tracked: Boolean) {
        preferences.edit()
            .putBoolean("pref_has_installation_id_tracked", tracked)
            .apply()
    }

    fun setLastWarnings(warnings: String) {
        preferences.edit().putString("lastWarnings1", warnings).apply()
    }

    fun setPackageInstaller(pi: String) {
        preferences.edit().putString("pref_package_installer", pi).apply()
    }

    /**
     * isPopupTodoFromPush reads true until this runs.
     */
    fun disablePopupTodoFromPush() {
        preferences.edit().putBoolean("popup_todo_from_push", false).apply()
    }

    fun setUnreadCountTime(time: Long) {
        preferences.edit()
            .putLong("pref_show_unread_count_time", time)
            .apply()
    }

    fun isApproveTaskUser(userId: String): Boolean {
        val userIds = preferences.getStringSet("approve_task_user_ids", HashSet<String>()) ?: HashSet<String?>()
        return userIds.contains(userId)
    }

    fun isPopupTodoFromPush(): Boolean {
        return preferences.getBoolean("popup_todo_from_push", true)
    }

    companion object {
        private var launchCount = 1
    }
}
