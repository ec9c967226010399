/*
 * An Attachment that always reports detached and ignores detach.
 */
package unnamed

class NoOpAttachment : Attachment {
    override val isAttached: Boolean
        get() = false

    override fun detach() = Unit
}
