/*
 * Supplies the ordered list of action items a settings hint displays.
 */
package unnamed

/**
 * The numbered steps a settings hint shows.
 */
interface HintStepsProvider {
    fun getSteps(): List<ActionItem>
}
