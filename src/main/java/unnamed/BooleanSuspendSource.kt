/*
 * Density-extending interface with one suspending Boolean query, hasPending.
 */
package unnamed

import androidx.compose.ui.unit.Density

interface BooleanSuspendSource : Density {

    suspend fun hasPending(): Boolean
}
