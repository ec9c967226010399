/*
 * Two plain constants, ADD and REPLACE, carrying no data or behaviour.
 */
package unnamed

enum class FragmentTransactionType {
    ADD,
    REPLACE
}
