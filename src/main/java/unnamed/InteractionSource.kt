/*
 * Compose InteractionSource that can also emit interactions, either by suspending or through
 * tryEmit, which reports whether it succeeded.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

interface InteractionSource : androidx.compose.foundation.interaction.InteractionSource {
    suspend fun emit(interaction: Interaction)

    fun tryEmit(interaction: Interaction): Boolean
}
