/*
 * Declares the composition operations a Composer adds on top of ComposeHost. These cover setting
 * content, updating remembered values, checking and recording invalidations, reads, side effects
 * and unused or restored references, running a block under another composition, and flushing
 * changes. Callers go only through these members and the canSkip and isComposing flags.
 */
package unnamed

import androidx.compose.runtime.Composable

interface Composer : ComposeHost {

    fun updateRememberedValue(value: Any?)

    /** Replaces the content of this composition with [content]. */
    fun setContent(content: @Composable () -> Unit)

    fun <R> runWithCurrentComposition(to: Composer, groupIndex: Int, block: () -> R): R

    fun hasInvalidations(values: Set<Any>): Boolean

    fun recomposeEndedListener()

    fun recordSideEffects(values: Set<Any>)

    fun resetSlots()

    val canSkip: Boolean

    fun recordRestored(references: List<ValuePair<ContentReference, ContentReference>>)

    fun recordUnused(value: Any)

    fun recordSideEffect(block: () -> Unit)

    fun recordRead(state: SlotTableHolder)

    fun endReplaceableGroup()

    fun flushChanges()

    val isComposing: Boolean

    fun prepareCompose()
}
