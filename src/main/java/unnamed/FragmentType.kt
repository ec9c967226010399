/*
 * Three constants, Screen, Dialog and BottomSheet, with no data or behaviour.
 */
package unnamed

/** The fragment manager layer a result key or fragment belongs to. */
enum class FragmentType {
    Screen,
    Dialog,
    BottomSheet
}
