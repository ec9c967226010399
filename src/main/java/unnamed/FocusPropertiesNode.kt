/*
 * Focus-properties node whose applyProperties body is empty, so it sets nothing.
 */
package unnamed

internal class FocusPropertiesNode : FocusPropertiesModifier2, androidx.compose.ui.d.c() {
    override fun PropertyReceiver.applyProperties() {}
}
