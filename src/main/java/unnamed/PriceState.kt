/*
 * Both variants are data classes, so two rows with equal contents and equal selectedIndex compare
 * equal.
 */
package unnamed

/**
 * Rows of the price list: an experiment with its groups to choose from, and a group of price labels.
 * selectedIndex is the index of the checked option.
 */
sealed class PriceState {
    data class Content(val experiment: Experiment, val selectedIndex: Int) : PriceState()

    data class PriceGroupState(val labels: List<String>, val selectedIndex: Int) : PriceState()
}
