/*
 * Wraps a single Android DragEvent, exposed unchanged through the event property.
 */
package unnamed

import android.view.DragEvent

class DragEventHolder(val event: DragEvent)
