/*
 * Abstract node with a parent link and an id taken from AppContainer.current() at construction.
 */
package unnamed

abstract class Node {

    private var sequenceId: Int = AppContainer.current().id
    var parent: Node? = null
    var id: Int
        get() = sequenceId
        set(value) {
            sequenceId = value
        }

    abstract fun attach(value: Node)

    abstract fun duplicate(): Node?

}
