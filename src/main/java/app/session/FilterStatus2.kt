/*
 * Closed set of filter status cases with kotlinx.serialization support. The cases carrying a value
 * are each annotated @Serializable, with a fully qualified serial name and their single field
 * encoded under key "1". The data objects carry no state and have no annotation of their own.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class FilterStatus2 {

    /**
     * The serial name, not the Kotlin class name, identifies this case in encoded data. The short
     * "1" key means the property can be renamed without changing the format.
     */
    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FilterStatus.Accuracy")
    data class Accuracy(
        @SerialName("1")
        val accuracy: Float
    ) : FilterStatus2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FilterStatus.Course")
    data class Course(
        @SerialName("1")
        val bearing: Float
    ) : FilterStatus2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FilterStatus.Distance")
    data class Distance(
        @SerialName("1")
        val distance: Float
    ) : FilterStatus2()

    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FilterStatus.DistanceFiltered")
    data class DistanceFiltered(
        @SerialName("1")
        val distance: Float
    ) : FilterStatus2()

    /**
     * Data objects carry no fields, so any two references to a case are equal.
     */
    data object FilterDisabled : FilterStatus2()

    data object Filtered : FilterStatus2()

    data object First : FilterStatus2()

    data object HealthCheck : FilterStatus2()

    /**
     * Many holds an integer count, while the other value cases hold floats.
     */
    @Serializable
    @SerialName("org.nordatra.geo.producer.domain.model.session.FilterStatus.Many")
    data class Many(
        @SerialName("1")
        val count: Int
    ) : FilterStatus2()

    data object Realtime : FilterStatus2()

}
