/*
 * Persists each experiment's config and group in SharedPreferences, under keys made from the
 * experiment id plus a suffix.
 */
package unnamed

import android.content.SharedPreferences

internal class ExperimentStore(
    private val sharedPreferences: SharedPreferences
) : ExperimentStorage {

    /**
     * Passing a null config to putString removes the key, and apply writes it asynchronously.
     */
    override fun putConfig(experimentId: String, config: String?) {
        sharedPreferences.edit().putString("${experimentId}_config", config).apply()
    }

    override fun getConfig(experimentId: String) =
        sharedPreferences.getString("${experimentId}_config", null)

    /**
     * Returns null until putGroup has stored a group for this id.
     */
    override fun getGroup(experimentId: String) =
        sharedPreferences.getString("${experimentId}_group", null)

    override fun putGroup(experimentId: String, group: String) {
        sharedPreferences.edit().putString("${experimentId}_group", group).apply()
    }
}
