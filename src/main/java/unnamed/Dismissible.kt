/*
 * Declares a contract with one dismiss method that takes and returns nothing.
 */
package unnamed

public interface Dismissible {
    public fun dismiss()
}
