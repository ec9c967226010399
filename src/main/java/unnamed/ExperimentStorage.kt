/*
 * Stores strings per experiment, keyed by experiment id, for both the config and the assigned
 * group.
 */
package unnamed

/** Keeps each experiment's config and the group the device was put in. */
interface ExperimentStorage {
    /**
     * A null config may be stored.
     */
    fun putConfig(experimentId: String, config: String?)
    fun getConfig(experimentId: String): String?
    fun getGroup(experimentId: String): String?
    fun putGroup(experimentId: String, group: String)
}
