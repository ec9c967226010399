package unnamed

internal class InspectableModifier(
    inspectorInfo: InspectorInfo.() -> kotlin.Unit,
) : InspectableElement(inspectorInfo), androidx.compose.ui.d.b {
    private val holder = ModifierNodeHolder()

    /**
     * As an inner class, the holder keeps a reference to its InspectableModifier.
     */
    inner class ModifierNodeHolder : androidx.compose.ui.d.b
}
