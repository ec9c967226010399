/*
 * Empty Interaction type with no state or behaviour of its own.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

internal class NoOpInterceptor : Interaction
