/*
 * Wraps a Long tag for a text unit's kind, with three named constants.
 */
package unnamed

import androidx.compose.runtime.Stable

/**
 * Kind of a text unit: unspecified, sp or em.
 */
@Stable
@JvmInline
value class TextUnitKind internal constructor(val type: Long) {
    companion object {
        private val Unspecified = TextUnitKind(0L)
        /**
         * Kinds sit above bit 32: Sp is 1 shl 32 = 4294967296.
         */
        private val Sp = TextUnitKind(1L shl 32)
        private val Em = TextUnitKind(2L shl 32)

        val em: TextUnitKind
            get() = Em
        val sp: TextUnitKind
            get() = Sp
        val unspecified: TextUnitKind
            get() = Unspecified
    }

    /**
     * Any other value, such as 3L shl 32, prints as "Invalid".
     */
    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
