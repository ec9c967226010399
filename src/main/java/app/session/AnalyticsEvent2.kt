/*
 * Immutable analytics event record whose id defaults to 0L and whose toString prints every field
 * under the label Event.
 */
package app.session

public data class AnalyticsEvent2(
    val id: kotlin.Long = 0L,
    val date: java.util.Date,
    val action: kotlin.String,
    val params: kotlin.collections.Map<kotlin.String, kotlin.String>,
    val isUnique: kotlin.Boolean
) {

    override fun toString(): kotlin.String {
        return "Event(id=" + id + ", date=" + date + ", action=" + action + ", params=" + params + ", isUnique=" + isUnique + ")"
    }
}
