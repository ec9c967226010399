/*
 * Contract for storing the SOS widget's disabled flag through one setter.
 */
package unnamed

/**
 * Remembers whether the SOS widget is on the home screen.
 */
interface WidgetRepository {
    fun setWidgetDisabled(value: Boolean)
}
