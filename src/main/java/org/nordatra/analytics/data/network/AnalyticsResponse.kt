package org.nordatra.analytics.data.network

import unnamed.Creator
import unnamed.IgnoreUnknown
import unnamed.Inclusion
import unnamed.Property

/**
 * Fields other than `error` in the response are ignored when it is read.
 */
@IgnoreUnknown(ignoreUnknown = true)
@Inclusion(Inclusion.Include.NON_EMPTY)
internal class AnalyticsResponse @Creator(mode = Creator.Mode.PROPERTIES) constructor(
    @Property("error") val error: Int,
)
