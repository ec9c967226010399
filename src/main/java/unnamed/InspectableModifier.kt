/*
 * Modifier element that exposes inspector information built from the given lambda and owns one
 * inner holder element tied to this instance.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.InspectorInfo

internal class InspectableModifier(
    inspectorInfo: InspectorInfo.() -> kotlin.Unit,
) : InspectorValueInfo(inspectorInfo), Modifier.Element {
    private val holder = ModifierNodeHolder()

    inner class ModifierNodeHolder : Modifier.Element
}
