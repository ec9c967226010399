/*
 * Concrete subclass of PointerInputBase adding no members of its own.
 */
package unnamed

class PointerInputHolder : PointerInputBase()
