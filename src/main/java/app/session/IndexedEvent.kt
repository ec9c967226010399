/*
 * Abstract base for events that carry a Long index and a Date; subclasses may override both.
 */
package app.session

import java.util.Date

abstract class IndexedEvent(open val index: Long, open val date: Date)
