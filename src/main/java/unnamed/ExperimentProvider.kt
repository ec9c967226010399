/*
 * Declares a lookup of a group name for an experiment id, with optional extra parameters.
 */
package unnamed

interface ExperimentProvider {
    fun getGroup(experimentId: String, additionalParams: Map<String, Any> = emptyMap()): String
}
